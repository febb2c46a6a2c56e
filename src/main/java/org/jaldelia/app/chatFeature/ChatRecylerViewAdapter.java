/*
 * RecyclerView adapter that shows chat messages in two layouts, one for the user's own messages
 * and one for everything else. getItemViewType picks code 1 or 2, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder sets the text by the same code. chatList is the list
 * object the constructor received, and appendChatList and updateChatList change it in place and
 * then redraw every row.
 */
package org.jaldelia.app.chatFeature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.jaldelia.app.R;

public class ChatRecylerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ChatAllData> chatList;

    public ChatRecylerViewAdapter(ArrayList<ChatAllData> chatList)
    {
        this.chatList = chatList;
    }

    public void appendChatList(ChatAllData  data)
    {
        // Inserting at index 0 keeps the list newest first. notifyDataSetChanged rebinds every row
        // rather than animating a single insert.
        chatList.add(0, data);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }


    @Override
    public int getItemViewType(int position) {

        // The match ignores case, so "user" and "USER" both give type 1, and any other sender,
        // such as "bot", gives type 2.
        if(chatList.get(position).getSender().equalsIgnoreCase("user")){
            return 1;
        }
        else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Type 1 maps to the sent layout; any other type, including 2, gets the received layout.
        if (viewType == 1) {
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.sent_message_item, parent, false);
            return new ChatRecylerViewAdapter.ViewHolder1(view1);
        }
        else {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.received_message_item, parent, false);
            return new  ChatRecylerViewAdapter.ViewHolder2(view2);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final  ChatAllData data = chatList.get(position);

        // Switching on the holder's own type keeps the cast in line with the holder class that
        // onCreateViewHolder made for that type.
        switch (holder.getItemViewType())
        {
            case 1:
                ((ViewHolder1)holder).sentMessage.setText(data.getMessage());
                break;

            case  2:
                ((ViewHolder2)holder).receivedMessage.setText(data.getMessage());
                break;

            default:
                break;
        }

    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {

        public TextView sentMessage;

        public ViewHolder1(View itemView) {
            super(itemView);

            sentMessage = itemView.findViewById(R.id.sentMessage);
        }
    }


    public class  ViewHolder2 extends  RecyclerView.ViewHolder{

        public TextView receivedMessage;

        public ViewHolder2(View itemView)
        {
            super(itemView);

            receivedMessage = itemView.findViewById(R.id.receivedMessage);

        }
    }


    /**
     * Clears and refills the existing list object instead of replacing the reference, so chatList
     * stays the same instance.
     */
    public void updateChatList(ArrayList<ChatAllData> chatList)
    {
        this.chatList.clear();
        this.chatList.addAll(chatList);
        notifyDataSetChanged();

    }


}
