/*
 * Shows the user's QR bitmap on a screen with the action bar hidden, and falls back to the app
 * logo when the model has no bitmap. On API 21 and above the enter transition is held from before
 * the image is set until after it.
 */
package org.jaldelia.app.profile;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;

public class QrDisplayActivity extends AppCompatActivity {

    @BindView(R.id.qrDisplayImageView)
    public ImageView qrImageView;

    @Inject
    public ProfileModel profileModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_display);

        getSupportActionBar().hide();

        ButterKnife.bind(this);

        // Pausing the transition here keeps it from running while the image view is still empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            postponeEnterTransition();


        ((JaldeliaApplication) getApplication()).getJaldeliaApplicationComponent().inject(this);

        // profileModel is only set by the inject call above, so this read must stay after it.
        Bitmap qrBitmap = profileModel.getQrBitmap();
        if (qrBitmap != null) {
            qrImageView.setImageBitmap(qrBitmap);
        } else {
            qrImageView.setImageResource(R.drawable.jaldelia_logo);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            startPostponedEnterTransition();
        }
    }
}
