/*
 * Home screen with a bouncing start button that opens ChooseFrameTypeActivity, and two buttons
 * that swap the main layout for a card showing usage help or privacy text. onActivityResult takes
 * a camera or gallery result, puts the bitmap in the static MyBitmap slot instead of the Intent,
 * and starts ApplyFrames. Back runs a two-step dialog that offers the developer's store page and
 * then a rating before the activity closes. binding lives from onCreate until onDestroy clears it.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import norromex.women.girls.my.car.selfie.photo.frames.editor.databinding.ActivityMainBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    /**
     * Request codes that onActivityResult compares against to tell a camera result from a gallery
     * result.
     */
    int CameraCode = 1111, GalleryCode = 2222;
    /**
     * File from which a full-size camera photo is decoded on Lollipop and later.
     */
    String imageFilePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpStartBtn();
        toogleCards();
    }

    /**
     * crd and mainConstraint are shown one at a time. Each info button hides the main layout and
     * fills the shared card with its own title and text, and crdBack reverses this.
     */
    private void toogleCards() {
        binding.crdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.crd.setVisibility(View.GONE);
                binding.mainConstraint.setVisibility(View.VISIBLE);
            }
        });
        binding.howToUseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mainConstraint.setVisibility(View.GONE);
                binding.crd.setVisibility(View.VISIBLE);
                binding.crdTitle.setText(getString(R.string.how_to_use_title));
                binding.crdTxt.setText(getString(R.string.how_to_use_info));
            }
        });
        binding.privacyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mainConstraint.setVisibility(View.GONE);
                binding.crd.setVisibility(View.VISIBLE);
                binding.crdTitle.setText(getString(R.string.privacy_policy_title));
                binding.crdTxt.setText(getString(R.string.privacy_policy_info));
            }
        });
    }

    private void setUpStartBtn() {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // With amplitude 0.3 and frequency 30 the interpolation starts at 0 and reaches about
        // 0.9945 at t = 1, so the bounce settles on its target by the end of the animation.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.3, 30);
        myAnim.setInterpolator(interpolator);
        binding.startBtn.startAnimation(myAnim);

        binding.startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ChooseFrameTypeActivity.class));
            }
        });

    }


    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled capture or pick leaves this screen as it is.
        if (resultCode == RESULT_OK && requestCode == CameraCode) {
            // Below Lollipop the bitmap comes from the result's "data" extra. From Lollipop on it
            // is decoded from imageFilePath instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Intent in = new Intent(this, ApplyFrames.class);
                // No image goes in the Intent, so ApplyFrames has to read it from this static
                // slot.
                MyBitmap.setBitmap_transfer((Bitmap) data.getExtras().get("data"));
                startActivity(in);
            } else {
                Intent in = new Intent(this, ApplyFrames.class);
                MyBitmap.setBitmap_transfer(BitmapFactory.decodeFile(imageFilePath));
                startActivity(in);
            }
        }

        if (resultCode == RESULT_OK && requestCode == GalleryCode) {
            Intent in = new Intent(this, ApplyFrames.class);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap bitmap = null;
            try {
                // Reads the full image behind the content URI that the gallery returned.
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            MyBitmap.setBitmap_transfer(bitmap);
            startActivity(in);
        }
    }

    @Override
    public void onBackPressed() {
        // In the first dialog the positive button opens the developer page and the neutral one
        // leads to the rating dialog. Only the rating dialog's neutral button finishes the
        // activity, and super.onBackPressed is never called, so Back by itself does not close the
        // screen.
        new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.exitDialogTxt)).setMessage(getString(R.string.moreAppsMessage))
                .setPositiveButton(getString(R.string.moreAppsBtn), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        moreApps();
                    }
                }).setNeutralButton(getString(R.string.exitDialogTxt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.rateAppTitle)).setMessage(getString(R.string.rateAppMessage))
                        .setPositiveButton(getString(R.string.rateAppBtn), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                ratethisapp();
                            }
                        }).setNeutralButton(getString(R.string.exitDialogTxt), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
            }
        }).show();
    }

    private void ratethisapp() {
        // The market scheme opens the store app directly. If no app handles it, the catch shows
        // errorRateApp instead of letting the exception escape.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.errorRateApp), Toast.LENGTH_SHORT).show();
        }
    }

    private void moreApps() {
        // Opens the developer page on the store website, named by the acc_name string. If nothing
        // can open the link, the errorMoreApps toast is shown.
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.acc_name));
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.errorMoreApps), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        binding = null;
    }
}
