/*
 * Builds canned chat data locally, with no network call. sendFakeResponse returns five ChatData
 * entries that all carry the same long message.
 */
package org.jaldelia.app.chatFeature;

import java.util.ArrayList;

public class ChatFakeData {

    /**
     * Reassigned on each call. A list returned earlier stays with its caller and is not reused.
     */
    public ArrayList<ChatData> list;

    //Just for testing purpose
    public String fakeData = "{\r\n" +
            "\"status_code\":\"200\",\r\n" +
            "\"message\":[\r\n" +
            "{\"sender\":\"user\",\r\n" +
            "\"message\":\"\"hi\",\r\n" +
            "\"timestamp\":\"2018-07-23T08:34\"},\r\n" +
            "{\"sender\":\"user\",\r\n" +
            "\"message\":\"\"hi hello\",\r\n" +
            "\"timestamp\":\"2018-09-12T09:45\"},\r\n" +
            "{\"sender\":\"admin\",\r\n" +
            "\"message\":\"\"hi bye\",\r\n" +
            "\"timestamp\":\"2018-02-03T09:43\"}\r\n" +
            "]\r\n" +
            "}";

    public ArrayList<ChatData> sendFakeResponse(){

        list = new ArrayList<>();

        for(int i=0;i<5;i++){
            ChatData data = new ChatData();
                data.setMessage("hello this is really a long message " +
                        "to test whether the attributes works okay okay........");
                // Even indices 0, 2 and 4 get the sender user, and odd indices 1 and 3 get admin.
                // That gives three user entries and two admin entries.
                if(i%2 == 0){
                    data.setSender("user");
                }
                else{
                    data.setSender("admin");
                }
            list.add(data);
        }
        return list;
    }

}
