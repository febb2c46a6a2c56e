/*
 * Gson target for the user's details. Each field is filled from the key in its SerializedName, and
 * the getters return the fields unchanged. A key absent from the JSON leaves its field null.
 */
package org.jaldelia.app.updateProfile;

import com.google.gson.annotations.SerializedName;

/**
 * The user's details as /user/details returns them, under the same keys the register form sends.
 */
public class UpdateData {

    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_college")
    public String college;
    @SerializedName("user_city")
    public String city;
    @SerializedName("user_state")
    public String state;
    @SerializedName("user_degree")
    public String degree;
    /**
     * Kept as a String, so leading zeros or a plus sign survive exactly as sent.
     */
    @SerializedName("user_phno")
    public String phone;
    @SerializedName("user_address")
    public String address;
    /**
     * Read into the voucher name field of the update form.
     */
    @SerializedName("user_voucher_name")
    public String voucherName;

    public String getUserName() {
        return userName;
    }

    public String getCollege() {
        return college;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getDegree() {
        return degree;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getVoucherName() {
        return voucherName;
    }
}
