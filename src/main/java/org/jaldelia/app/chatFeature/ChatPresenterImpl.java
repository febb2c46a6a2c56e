/*
 * Presenter that loads and sends chat messages through the injected API and hands the results to
 * the attached view on the main thread. It gets the user id and token from preferences.
 * setChatView must run before getAllMessage or sendMessage, because it sets the view, userId and
 * token that those calls use.
 */
package org.jaldelia.app.chatFeature;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.util.JaldeliaUtils;

public class ChatPresenterImpl implements ChatPresenter {

    public ChatView view;

    @Inject
    public JaldeliaApi jaldeliaApi;

    @Inject
    public SharedPreferences preferences;

    public int userId;
    public String token;

    /**
     * The context must be the JaldeliaApplication. Injection fills jaldeliaApi and preferences.
     */
    public ChatPresenterImpl(Context context)
    {
        ((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);


    }
    @Override
    public void getAllMessage() {

        // The request runs on an io thread because of subscribeOn, and the callbacks run on the
        // main thread. The response's list goes to inflateAllMessages, and any error shows a
        // toast.
        jaldeliaApi.getAllChatMessages(userId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(ChatMessage::getChatDataList)
                .subscribe(list-> view.inflateAllMessages(list)
                        ,e-> view.errorToast());

    }

    @Override
    public void sendMessage(String message) {

        // The reply carries one ChatData, which is passed to updateMessageList so the screen can
        // add it without reloading the whole list. On failure the message is logged and a toast is
        // shown.
        jaldeliaApi.sendChatMessage(userId, token, message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(reply->
                        {
                            view.updateMessageList(reply.getOneMessage());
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
        userId = preferences.getInt(JaldeliaUtils.USERID, 107);
        token = preferences.getString(JaldeliaUtils.TOKEN, "0");

    }
}
