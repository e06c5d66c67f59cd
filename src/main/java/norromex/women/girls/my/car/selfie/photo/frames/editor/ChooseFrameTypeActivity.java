/*
 * Shows four frame-type cards under a banner ad, and a tap on a card opens ApplyFrames with that
 * card's index in the "selectedType" extra. The interstitial is loaded in onCreate. A tap stores
 * its index in selected and shows the interstitial if it is ready, and then the move to
 * ApplyFrames happens in onAdClosed. If the ad is not ready, toNext runs at once. selected is the
 * state the click and the later ad callback share.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import norromex.women.girls.my.car.selfie.photo.frames.editor.databinding.ActivityChooseFrameTypeBinding;

public class ChooseFrameTypeActivity extends AppCompatActivity {
    ActivityChooseFrameTypeBinding binding;
    InterstitialAd mInterstitialAd;
    /**
     * Index of the last tapped card, 0 to 3, read by toNext, which may run later from the ad's
     * close callback instead of inside the click.
     */
    int selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseFrameTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setBanner();
        setInterstitial();
        setBackBtn();
    }

    /**
     * Back only finishes this screen and returns to whatever started it.
     */
    private void setBackBtn() {
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    private void setInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Each close of the interstitial goes on to ApplyFrames with whatever selected holds then,
        // so a card must store its index before show is called.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                toNext();
            }
        });

        // The four cards differ only in the index they store: tapping crd2 while no ad is loaded
        // sets selected to 2 and goes straight to ApplyFrames with selectedType 2.
        binding.crd0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = 0;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    toNext();
                }
            }
        });
        binding.crd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = 1;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    toNext();
                }
            }
        });
        binding.crd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = 2;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    toNext();
                }
            }
        });
        binding.crd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = 3;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    toNext();
                }
            }
        });
    }

    /**
     * This activity is not finished, so Back from ApplyFrames returns to the card list.
     */
    private void toNext() {
        Intent intent = new Intent(ChooseFrameTypeActivity.this, ApplyFrames.class);
        intent.putExtra("selectedType", selected);
        startActivity(intent);
    }
}
