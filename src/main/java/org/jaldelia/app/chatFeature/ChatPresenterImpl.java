package org.jaldelia.app.chatFeature;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;

public class ChatPresenterImpl implements ChatPresenter {

    public ChatView view;

    @Inject
    public JaldeliaApi jaldeliaApi;

    @Inject
    public SharedPreferences preferences;

    public int user_id;
    public String Token;

    /**
     * The context must be the JaldeliaApplication. Injection fills jaldeliaApi and preferences.
     */
    public ChatPresenterImpl(Context context)
    {
        ((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);


    }
    @Override
    public void getAllMessage() {

        // The request runs on the io scheduler and results come back on the main thread, where the
        // view can be updated.
        jaldeliaApi.getAllChatMessages(user_id, Token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(ChatMessage::getChatDataList)
                .subscribe(list-> view.inflateAllMessages(list)
                        ,e-> view.errorToast());

    }

    @Override
    public void sendMessage(String message) {

        jaldeliaApi.sendChatMessage(user_id, Token, message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(message1->
                        {
                            view.updateMessageList(message1.getOneMessage());
                        }
                ,error->
                {
                    Log.e("x","Error "+error.getMessage());
                    view.errorToast();
                });

    }

    @Override
    public void setChatView(ChatView chatView) {

        this.view = chatView;
        // The user id and token are read each time a chat screen attaches, so they follow the
        // user that is logged in now.
        user_id = preferences.getInt("user-id", 107);
        Token = preferences.getString("token", "0");

    }
}
