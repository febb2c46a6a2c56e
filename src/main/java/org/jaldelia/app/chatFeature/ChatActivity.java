/*
 * Shows the chat conversation and sends new messages through the injected ChatPresenter, which
 * answers through the ChatView callbacks. onCreate injects chatPresenter, registers this activity
 * with it and starts the first fetch, then binds the views and builds the list. A full load
 * replaces the adapter's list with the presenter's list plus a default admin message. A sent
 * message is appended one item at a time.
 */
package org.jaldelia.app.chatFeature;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;

/**
 * Chat screen. Messages load once on create and are then polled every ten seconds while the
 * screen is started: onStop stops the polling and onRestart starts it again.
 */
public class ChatActivity extends AppCompatActivity implements ChatView{

    @BindView(R.id.btn_send)
    public ImageButton sendMessage;

    @BindView(R.id.chat_text)
    public EditText editMessage;

    @BindView(R.id.recylerViewChat)
    public RecyclerView chatRecyclerView;

    @Inject
    public ChatPresenter chatPresenter;

    /**
     * Holds the last toast shown so the next one can cancel it first. It starts as an empty Toast
     * so that cancel always has a target.
     */
    public Toast errorToast;
    public static final String TAG = "ChatActivity";

    public ArrayList<ChatAllData> messageList = new ArrayList<>();

    /**
     * Built with the no-argument constructor on the main thread in onCreate, so it posts to the
     * main looper.
     */
    public Handler chatHandler;

    /**
     * Each run fetches and then reposts itself, so a single removeCallbacks stops the whole chain.
     */
    public Runnable chatPoll;

    public ChatRecylerViewAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        try {
            // getSupportActionBar can return null when the theme has no action bar. requireNonNull
            // turns that into an exception, which is only logged.
            Objects.requireNonNull(getSupportActionBar()).setTitle("Jaldelia Support");
        }catch(Exception e){
            Log.e(TAG,e.toString());
        }

        ((JaldeliaApplication) getApplicationContext()).getJaldeliaApplicationComponent().inject(this);

        //get window to set background drawable
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.app_bg_small);


        chatPresenter.setChatView(this);
        chatPresenter.getAllMessage();
        // The bound views are null until this runs, so it must come before chatRecyclerView,
        // sendMessage and editMessage are used below.
        ButterKnife.bind(this);


        new ChatFakeData();

        mAdapter = new ChatRecylerViewAdapter(messageList);

        errorToast = new Toast(ChatActivity.this);

        // Reverse layout puts item 0 at the bottom and keeps the list
        // anchored there.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);

        chatRecyclerView.setLayoutManager(layoutManager);
        chatRecyclerView.setItemAnimator(new DefaultItemAnimator());
        chatRecyclerView.setAdapter(mAdapter);


        sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty after trimming shows a prompt instead of being sent.
                // Otherwise the trimmed text is sent and the field is cleared.
                if (editMessage.getText().toString().trim().equals("")) {
                    errorToast.cancel();
                    errorToast = Toast.makeText(getBaseContext(), "Please Enter Text", Toast.LENGTH_SHORT);
                    errorToast.show();
                } else {
                    chatPresenter.sendMessage(editMessage.getText().toString().trim());
                    editMessage.setText("");
                }
            }
        });

        editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only while the trimmed text is non-empty, so whitespace
                // alone disables it.
                if (s.toString().trim().length() == 0) {
                    sendMessage.setEnabled(false);
                } else {
                    sendMessage.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // This part deals with polling the presenter for latest messages every ten seconds.
        chatHandler = new Handler();
        chatPoll = () -> {
            chatPresenter.getAllMessage();
            chatHandler.postDelayed(chatPoll, 10000);
        };
        // The first poll waits 10000 ms because onCreate has already fetched once.
        chatHandler.postDelayed(chatPoll, 10000);

    }


    @Override
    public void onStop() {
        super.onStop();
        // Removes any pending poll. onRestart schedules it again.
        chatHandler.removeCallbacks(chatPoll);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onStop removed the pending poll, so posting here restarts a single chain rather than
        // adding a second one.
        chatHandler.postDelayed(chatPoll, 10000);
    }


    @Override
    public void inflateAllMessages(ArrayList<ChatAllData> messageArrayList){

            // Default admin message built from the default_chat_message string, with no timestamp.
            ChatAllData data = new ChatAllData();

            data.setMessage(getString(R.string.default_chat_message));
            data.setSender("admin");
            data.setTimeStamp(null);

            // The presenter's list object is kept and modified. The default message goes at its
            // end, which the reversed layout draws at the top. For example, with three messages it
            // sits at index 3, above them all.
            messageList = messageArrayList;

            messageList.add(data);
            messageList.toString();
            mAdapter.updateChatList(messageList);

    }

    @Override
    public void updateMessageList(ChatData chatData) {

        // Only the message and sender are copied. The timestamp stays null, as with the default
        // message.
        ChatAllData data = new ChatAllData();

        data.setMessage(chatData.getMessage());
        data.setSender(chatData.getSender());
        data.setTimeStamp(null);


        mAdapter.appendChatList(data);
    }

    @Override
    public void errorToast() {
        // Cancelling the previous toast first stops repeated errors, such as one per failed poll,
        // from queuing up.
        errorToast.cancel();
        errorToast = Toast.makeText(getBaseContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT);
        errorToast.show();
    }
}
