/*
 * Shows the feedback questions as a RecyclerView list, with one layout per question type: rating
 * bar, plain text or checkbox. Each view holder listens to its rating bar or checkbox. It writes
 * the new value into the FeedBack item's answer field and forwards the position and value to a
 * RatingChangeListener. onBindViewHolder reads that answer field back, so a recycled row shows the
 * answer of the item it is now bound to.
 */
package org.jaldelia.app.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jaldelia.app.R;

public class FeedbackRecyclerAdapter extends RecyclerView.Adapter<FeedbackRecyclerAdapter.FeedbackViewHolder>{

    /**
     * Must match FeedbackActivity's type codes; any other value, including 1, gets the rating
     * layout.
     */
    public static final int PLAIN_TEXT_TYPE = 2;
    public static final int MCQ_TYPE = 3;
    public Context context;
    public List<FeedBack> mData;
    public RatingChangeListener ratingChangeListener;

    public FeedbackRecyclerAdapter(Context context, List<FeedBack> mData, RatingChangeListener ratingChangeListener) {
        this.context = context;
        this.mData = mData;
        this.ratingChangeListener = ratingChangeListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        if(mData!=null) return mData.size(); else return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The question type doubles as the view type, which onCreateViewHolder switches on.
        return mData.get(position).getQuestionType();
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, int position) {
        // Checkbox items show the question as the checkbox label. All other items use the question
        // text view. A recycled holder's rating bar or checkbox is set to this item's answer.
        if(holder.getItemViewType()==MCQ_TYPE){
            holder.checkBox.setText(mData.get(position).getQuestion());
            holder.checkBox.setChecked(mData.get(position).answer==1.0F);
        }else
        holder.questionTextView.setText(mData.get(position).getQuestion());
        // Runs for every type, not only the else branch; the null check limits it to holders built
        // from a layout with a rating bar.
        if(holder.ratingBar!=null) holder.ratingBar.setRating(mData.get(position).answer);

    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeedbackViewHolder viewHolder;
        switch (viewType){
            case PLAIN_TEXT_TYPE:

                viewHolder= new FeedbackViewHolder(LayoutInflater.from(context).inflate(R.layout.feedback_plain_list_item, parent, false));
                break;

            case MCQ_TYPE:
                viewHolder = new FeedbackViewHolder(LayoutInflater.from(context).inflate(R.layout.feedback_mcq_list_item, parent, false));
                break;

            default:
                viewHolder= new FeedbackViewHolder(LayoutInflater.from(context).inflate(R.layout.feedback_rating_list_item, parent, false));
        }
        return viewHolder;
    }


    public class FeedbackViewHolder extends RecyclerView.ViewHolder implements RatingBar.OnRatingBarChangeListener, CompoundButton.OnCheckedChangeListener {

        public TextView questionTextView;
        public RatingBar ratingBar;
        public EditText editText;
        public CheckBox checkBox;

        /**
         * A holder wires at most one input: the rating bar if the layout has one, otherwise the
         * checkbox if present, and neither when the layout has neither.
         */
        public FeedbackViewHolder(View itemView) {
            super(itemView);
            questionTextView= itemView.findViewById(R.id.feedback_question);

            if (itemView.findViewById(R.id.ratingBar)!=null) {
                ratingBar = itemView.findViewById(R.id.ratingBar);
                ratingBar.setOnRatingBarChangeListener(this);

            } else if(itemView.findViewById(R.id.feedback_checkbox) != null) {
                checkBox=itemView.findViewById(R.id.feedback_checkbox);
                checkBox.setOnCheckedChangeListener(this);
            }

        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // getAdapterPosition indexes both mData and the listener's array, so the activity's
            // ratings slots line up with list positions.
            mData.get(getAdapterPosition()).answer = rating;
            ratingChangeListener.onRatingChangeListener(getAdapterPosition(), rating);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            float rating;
            // A tick becomes 1.0 and an untick 0.0, which the activity stores as '1' or '0';
            // checkIfMcqFilled looks for '1'. For example, ticking the box at position 9 sets
            // ratings[9] to '1'.
            if(isChecked) rating=1.0F; else rating=0.0F;
            mData.get(getAdapterPosition()).answer = rating;
            ratingChangeListener.onRatingChangeListener(getAdapterPosition(), rating);
        }
    }


    /**
     * Callback for answer changes; position is the adapter position, and rating is the star value
     * or 1.0/0.0 for a checkbox.
     */
    public interface RatingChangeListener {
        void onRatingChangeListener(int position, float rating);
    }


}
