package org.jaldelia.app.chatFeature;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;

/**
 * Chat as a fragment. Messages load once when the view is created and are then polled every ten
 * seconds while the fragment is resumed: onPause stops the polling and onResume starts it again.
 */
public class ChatFragment extends Fragment implements ChatView {


    @Inject
    public ChatPresenter chatPresenter;

    @BindView(R.id.btn_send)
    public ImageButton sendMessage;

    @BindView(R.id.chat_text)
    public EditText editMessage;

    @BindView(R.id.recylerViewChat)
    public RecyclerView chatRecyclerView;

    public Toast errorToast;

    public ArrayList<ChatAllData> messageList = new ArrayList<>();
    public Handler chatHandler;
    public Runnable chatPoll;
    public ChatRecylerViewAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.chat_fragment,container,false);
        ((JaldeliaApplication) getActivity().getApplicationContext()).getJaldeliaApplicationComponent().inject(this);

        //get window to set background drawable
        Window window = getActivity().getWindow();
        // Changes the host activity's window background, not just this fragment's. Nothing here
        // resets it.
        window.setBackgroundDrawableResource(R.drawable.app_bg_small);


        // Replies arrive in inflateAllMessages and updateMessageList, which use mAdapter. They
        // must not come in before the adapter is created further down.
        chatPresenter.setChatView(this);
        chatPresenter.getAllMessage();
        // Binds against the inflated view, not the activity. The bound fields stay null until this
        // runs.
        ButterKnife.bind(this,view);

        new ChatFakeData();

      mAdapter = new ChatRecylerViewAdapter(messageList);

        // A placeholder, so the first cancel() has a non-null toast. Every later toast replaces
        // it.
        errorToast = new Toast(getActivity());


        // Reverse layout puts item 0 at the bottom and keeps the list
        // anchored there.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,true);


        chatRecyclerView.setLayoutManager(layoutManager);
        chatRecyclerView.setItemAnimator(new DefaultItemAnimator());
        chatRecyclerView.setAdapter(mAdapter);


        sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed both for the check and for the send, so whitespace-only
                // input is never sent.
                if (editMessage.getText().toString().trim().equals("")) {
                    // Cancelling the previous toast first keeps repeated taps from queuing several
                    // toasts.
                    errorToast.cancel();
                    errorToast = Toast.makeText(getActivity(), "Please Enter Text", Toast.LENGTH_SHORT);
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
                        // Send is enabled only while the trimmed text is non-empty.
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
        // Each run schedules the next, giving one fetch every 10000 ms until the callback is
        // removed.
        chatPoll = () -> {
            chatPresenter.getAllMessage();
            chatHandler.postDelayed(chatPoll, 10000);
        };
        chatHandler.postDelayed(chatPoll, 10000);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes any pending poll. onResume schedules it again.
        chatHandler.removeCallbacks(chatPoll);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume onCreateView has already scheduled a poll; it is replaced, not doubled.
        chatHandler.removeCallbacks(chatPoll);
        chatHandler.postDelayed(chatPoll, 10000);
    }

    @Override
    public void inflateAllMessages(ArrayList<ChatAllData> messageArrayList){
        // A reply that comes after the fragment has left its activity is dropped.
        if (getActivity() == null) return;

        ChatAllData data = new ChatAllData();

        data.setMessage(getString(R.string.default_chat_message));
        data.setSender("admin");
        data.setTimeStamp(null);

        // Takes over the caller's list and changes it by appending the greeting. A null list
        // throws NullPointerException on add.
        messageList = messageArrayList;

        messageList.add(data);
        messageList.toString();
        mAdapter.updateChatList(messageList);

    }


    @Override
    public void updateMessageList(ChatData chatData) {

        ChatAllData data = new ChatAllData();

        data.setMessage(chatData.getMessage());
        data.setSender(chatData.getSender());
        data.setTimeStamp(null);


        // Adds a single message without reloading the whole list.
        mAdapter.appendChatList(data);
    }

    @Override
    public void errorToast() {
        // An error that comes after the fragment has left its activity is dropped.
        if (getActivity() == null) return;
        errorToast.cancel();
        errorToast = Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT);
        errorToast.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
