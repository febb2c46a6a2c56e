/*
 * Holds the seventeen string fields of the registration form, checks that the required ones are
 * filled, and turns them into the request map. RegisterPresenterImpl reads an instance from the
 * form and runs checkEmptyOrNull inside validate. It then sends the result of generateMap to the
 * register call. Every field is public and mutable, so the getters, the setters and direct field
 * access all reach the same state.
 */
package org.jaldelia.app.register;

import java.util.HashMap;
import java.util.Map;

public class RegisterParameterValues {
    public String username;
    public String password;
    public String email;
    public String fullName;
    public String college;
    public String degree;
    public String year;
    public String gender;
    public String country;
    public String state;
    public String city;
    public String pincode;
    public String address;
    public String phoneNo;
    /**
     * referralCode and promotions are the only two fields that checkEmptyOrNull does not test, so
     * either may be null or empty when the form is sent.
     */
    public String referralCode;
    public String voucherName;
    public String promotions;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getPromotions() {
        return promotions;
    }

    public void setPromotions(String promotions) {
        this.promotions =promotions;
    }

    /**
     * Returns true as soon as any of the fifteen required fields is null or empty. Each null test
     * comes before its isEmpty call, so the short-circuiting of || keeps a null field from
     * throwing. Example: with username "a" and fullName "", the method returns true at the
     * fullName test without reading the rest.
     */
    public boolean checkEmptyOrNull(){
        return (
                username==null||
                        username.isEmpty()||
                        fullName==null||
                        fullName.isEmpty()||
                        email==null||
                        email.isEmpty()||
                        password==null||
                        password.isEmpty()||
                        gender==null||
                        gender.isEmpty()||
                        college==null||
                        college.isEmpty()||
                        degree==null||
                        degree.isEmpty()||
                        pincode==null||
                        pincode.isEmpty()||
                        phoneNo==null||
                        phoneNo.isEmpty()||
                        address==null||
                        address.isEmpty()||
                        year==null||
                        year.isEmpty()||
                        country==null||
                        country.isEmpty()||
                        state==null||
                        state.isEmpty()||
                        voucherName==null||
                        voucherName.isEmpty()||
                        city==null||
                        city.isEmpty()
        );
    }

    /**
     * Renames each field to the key the register request expects, for example gender to user_sex,
     * country to user_nationality and promotions to user_sponsor. HashMap accepts null values, so
     * an unset referralCode goes in as a null entry rather than being left out. Each call builds a
     * new map.
     */
    public Map<String,String> generateMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("user_name",username);
        map.put("user_password",password);
        map.put("user_email",email);
        map.put("user_fullname",fullName);
        map.put("user_sex",gender);
        map.put("user_degree",degree);
        map.put("user_year",year);
        map.put("user_college",college);
        map.put("user_nationality",country);
        map.put("user_city",city);
        map.put("user_state",state);
        map.put("user_phno",phoneNo);
        map.put("user_address",address);
        map.put("user_pincode",pincode);
        map.put("user_referral_code",referralCode);
        map.put("user_voucher_name",voucherName);
        map.put("user_sponsor",promotions);
        return map;
    }

}
