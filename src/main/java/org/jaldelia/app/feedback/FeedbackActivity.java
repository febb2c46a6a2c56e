/*
 * Builds the feedback screen: a fixed list of fifteen questions (six star ratings, one plain-text
 * prompt, eight checkboxes) shown through FeedbackRecyclerAdapter, plus two free-text fields for
 * suggestions and artists. The adapter reports each rating or checkbox change through
 * onRatingChangeListener, which stores it as a string in the ratings array at the item's list
 * position. The submit handler feedback copies the two text fields into the tail of that array and
 * validates it. It then turns the array into nine FeedbackResponse objects and passes them to the
 * injected presenter while a blocking loader dialog is shown. The presenter answers through
 * feedbackSuccess or feedbackFailure, which both dismiss that dialog, so they rely on feedback
 * having created it first.
 */
package org.jaldelia.app.feedback;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;
import org.jaldelia.app.login.LoaderView;

public class FeedbackActivity extends AppCompatActivity implements FeedbackRecyclerAdapter.RatingChangeListener, FeedbackView {

    public static final String LOG_TAG = ":::";
    /**
     * Count of star-rating questions at the head of the list; the validation and response-building
     * loops use it as the end of the rating block.
     */
    public static final int NUM_RATING_BAR_TYPE_QUESTIONS = 6;
    /**
     * Number of free-text fields outside the list (suggestions and artists); with the list size it
     * sets the ratings array length and the last index read when building responses.
     */
    public static final int NUM_DESCRIPTIVE_TYPE_QUESTIONS = 2;
    /**
     * Question type codes returned by the adapter's getItemViewType; 2 and 3 must stay equal to
     * the adapter's own PLAIN_TEXT_TYPE and MCQ_TYPE, and 1 reaches the adapter's default layout
     * branch.
     */
    public static final int RATING_BAR_TYPE = 1;
    public static final int PLAIN_TEXT_TYPE = 2;
    public static final int MCQ_TYPE= 3;


    @BindView(R.id.feedback_recyclerView) public RecyclerView feedbackRecyclerView;
    @BindView(R.id.feedback_suggestions_editText) public EditText feedbackSuggestionsEditText;
    @BindView(R.id.feedback_artists_editText) public EditText feedbackArtistsEditText;

    @Inject public FeedbackPresenter presenter;

    public List<FeedBack> feedbackQuestionsList= new ArrayList<>();
    /**
     * Answers kept as strings: indices 0-14 mirror list positions (ratings '0' to '5', checkboxes
     * '0' or '1'), 15 holds the suggestions text and 16 the artists text.
     */
    public String ratings[];
    /**
     * Rebuilt on every submit and cleared first, so a retry after a failure does not append to the
     * previous attempt's nine entries.
     */
    public List<FeedbackResponse> feedbackResponses;
    /**
     * Created in feedback just before the request is sent and dismissed by the presenter
     * callbacks.
     */
    public Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        setTitle("Feedback");

        ((JaldeliaApplication) getApplication()).getJaldeliaApplicationComponent().inject(this);
        // Runs after the component has filled presenter; onDestroy clears this reference so
        // network results that arrive later are ignored.
        presenter.setFeedbackView(this);

        // Binding must come before any use of the three view fields below.
        ButterKnife.bind(this);

        initialiseFeedbackQuestions();

        // Sized after the questions exist: 15 list items + 2 text fields + 1 = 18 slots.
        ratings = new String[feedbackQuestionsList.size()+NUM_DESCRIPTIVE_TYPE_QUESTIONS+1];
        feedbackResponses= new ArrayList<>();

        FeedbackRecyclerAdapter adapter=new FeedbackRecyclerAdapter(this, feedbackQuestionsList, this);
        feedbackRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        feedbackRecyclerView.setHasFixedSize(true);
        feedbackRecyclerView.setAdapter(adapter);
        feedbackRecyclerView.setNestedScrollingEnabled(false);

        // Marks every list slot unanswered. checkIfRatingsFilled treats '0' as an unrated bar and
        // checkIfMcqFilled needs at least one '1', so without this the string comparisons would
        // hit null.
        for(int i=0; i<feedbackQuestionsList.size(); i++) {
            ratings[i]= String.valueOf(0);
        }


    }

    /**
     * Order matters: positions 0-5 are ratings, 6 is the plain-text prompt and 7-14 are the
     * checkboxes, and checkIfMcqFilled and createFeedbackResponses hard-code those bounds.
     */
    private void initialiseFeedbackQuestions() {
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_rating_question_one), RATING_BAR_TYPE));
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_rating_question_two), RATING_BAR_TYPE));
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_rating_question_three), RATING_BAR_TYPE));
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_rating_question_four), RATING_BAR_TYPE));
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_rating_question_five), RATING_BAR_TYPE));
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_rating_question_six), RATING_BAR_TYPE));

        // Position 6; createFeedbackResponses steps over this index, so this item produces no
        // response of its own.
        feedbackQuestionsList.add(new FeedBack("How did you come to know about Festember?", PLAIN_TEXT_TYPE));



        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_mcq_question_one), MCQ_TYPE));
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_mcq_question_two), MCQ_TYPE));
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_mcq_question_three), MCQ_TYPE));
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_mcq_question_four), MCQ_TYPE));
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_mcq_question_five), MCQ_TYPE));
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_mcq_question_six), MCQ_TYPE));
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_mcq_question_seven), MCQ_TYPE));
        feedbackQuestionsList.add(new FeedBack(getString(R.string.feedback_mcq_question_eight), MCQ_TYPE));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter's null-view check drop results that arrive after the screen
        // is gone.
        presenter.setFeedbackView(null);
    }

    /**
     * Submit handler for the clicked view. Checkboxes are validated first, then ratings, and only
     * a fully valid form shows the loader and calls the presenter.
     */
    public void feedback(View view) {
        feedbackResponses.clear();
        // Slot 15 (the list size) gets the suggestions text, or an empty string when the field is
        // blank.
        if(!feedbackSuggestionsEditText.getText().toString().isEmpty() && !feedbackSuggestionsEditText.getText().toString().equals(""))
            ratings[feedbackQuestionsList.size()]=feedbackSuggestionsEditText.getText().toString();
        else
            ratings[feedbackQuestionsList.size()]="";

        // Slot 16 gets the artists text in the same way.
        if(!feedbackArtistsEditText.getText().toString().isEmpty() && !feedbackArtistsEditText.getText().toString().equals(""))
            ratings[feedbackQuestionsList.size()+1]=feedbackArtistsEditText.getText().toString();
        else
            ratings[feedbackQuestionsList.size()+1]="";

        if(!checkIfMcqFilled())
        {
            Toast.makeText(this,"Please fill at least 1 Checkbox",Toast.LENGTH_SHORT).show();
        }
        else {
            if(checkIfRatingsFilled()){
                createFeedbackResponses(ratings);

                for (int i=0;i<9;i++){
                    if(feedbackResponses.get(i).getResponse().equals("") || feedbackResponses.get(i).getResponse().isEmpty()){
                        String.valueOf(feedbackResponses.get(i).getQuestionId());
                    }else {
                        String.valueOf(feedbackResponses.get(i).getQuestionId());
                        feedbackResponses.get(i).getResponse();
                    }
                }

                // A non-cancelable dialog blocks further taps until feedbackSuccess or
                // feedbackFailure dismisses it.
                progressDialog=new Dialog(FeedbackActivity.this);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(new LoaderView(this, true));
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.show();

                // false fills the request's is_admin flag.
                presenter.sendFeedback(feedbackResponses, false);
            }
            else
                Toast.makeText(this,"Please fill all the Rating Bars",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * True if any of slots 7-14 is '1', meaning at least one checkbox is ticked.
     */
    private boolean checkIfMcqFilled() {
        boolean flag=false;
        for(int i=7;i<15;i++){
            if(ratings[i].equals(String.valueOf(1))){
                flag=true;
                break;
            }
        }
        return flag;
    }

    /**
     * False as soon as one of the six rating slots is still '0'; a bar set to 2.5 is stored as '2'
     * and passes.
     */
    private boolean checkIfRatingsFilled() {
        boolean flag=true;
        for(int i=0;i<NUM_RATING_BAR_TYPE_QUESTIONS;i++){
            if(ratings[i].equals(String.valueOf(0))){
                flag= false;
                break;
            }
        }
        return flag;
    }

    /**
     * Builds nine responses: ids 1-6 from slots 0-5, id 7 from the checkbox slots joined together,
     * and ids 8 and 9 from slots 15 and 16. For example, ratings 4,5,3,2,5,1 with boxes one and
     * four ticked, suggestions 'More food' and artists empty give (1,'4') through (6,'1'), then
     * (7,'10010000'), (8,'More food') and (9,'').
     */
    private void createFeedbackResponses(String[] ratings) {
        int i=0;
        int questionId=1;
        for(i=0; i<NUM_RATING_BAR_TYPE_QUESTIONS; i++, questionId++) {
            feedbackResponses.add(new FeedbackResponse(questionId, ratings[i]));
        }
       // Skips slot 6, the plain-text question, so the checkbox block starts at 7.
       i++;

       // All checkbox answers are sent together as one response
       StringBuilder mcq= new StringBuilder();
       // Appends one character per checkbox in list order, eight in all.
       while (i<15)
       {
           mcq.append(ratings[i]);
           i++;
       }
       feedbackResponses.add(new FeedbackResponse(questionId,mcq.toString()));

        questionId++;


        // Stops at 17 (15 + 2), covering slots 15 and 16.
        while (i<feedbackQuestionsList.size()+NUM_DESCRIPTIVE_TYPE_QUESTIONS){

            feedbackResponses.add(new FeedbackResponse(questionId, ratings[i]));
            i++;
            questionId++;
        }

    }

    @Override
    public void onRatingChangeListener(int position, float rating) {
        // Floors the value so half stars become whole numbers, e.g. 3.5 stores '3'. Checkbox
        // events arrive as 1.0 or 0.0 and store '1' or '0'.
        int flooredRating = (int) Math.floor(rating);
        if(flooredRating==0)
            ratings[position]=String.valueOf(0);
        else
            ratings[position] = String.valueOf(flooredRating);
    }

    @Override
    public void feedbackSuccess(FeedbackRegister feedbackRegister) {
        // Assumes feedback already created progressDialog, since the presenter only calls back
        // after sendFeedback.
        progressDialog.dismiss();
        Toast.makeText(FeedbackActivity.this, "Thank You",Toast.LENGTH_SHORT).show();
        // Closes the screen only on success; feedbackFailure leaves the form open so it can be
        // submitted again.
        finish();
    }

    @Override
    public void feedbackFailure(String message) {
        progressDialog.dismiss();
        Toast.makeText(FeedbackActivity.this, message,Toast.LENGTH_SHORT).show();
    }
}
