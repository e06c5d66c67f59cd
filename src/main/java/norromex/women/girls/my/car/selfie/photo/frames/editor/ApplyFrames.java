/*
 * Builds a photo-editing screen where the user takes or picks a photo, then moves, zooms and
 * rotates it with one or two fingers and lays frames, tinted effect overlays, image stickers, text
 * stickers and brightness, contrast and saturation changes over it. Frames, effects and stickers
 * are decoded from asset folders whose folder name, file prefix and count come from string
 * resources, and each set feeds a horizontal RecyclerView whose adapter calls back here with a
 * position. UserImage is kept as the unedited source, so every effect or slider change is rebuilt
 * from it instead of stacking on the last result. The next button draws frameLayout into a bitmap,
 * hands it to MyBitmap and opens SaveScreen, waiting for a loaded interstitial to close first.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fangxu.allangleexpandablebutton.ButtonData;
import com.fangxu.allangleexpandablebutton.ButtonEventListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import norromex.women.girls.my.car.selfie.photo.frames.editor.adapter.EffectAdapter;
import norromex.women.girls.my.car.selfie.photo.frames.editor.adapter.FrameAdapter;
import norromex.women.girls.my.car.selfie.photo.frames.editor.adapter.StickerAdapter;
import norromex.women.girls.my.car.selfie.photo.frames.editor.databinding.ActivityApplyFramesBinding;
import norromex.women.girls.my.car.selfie.photo.frames.editor.sticker.StickerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own touch listener for the user photo and as the click callback for the frame,
 * sticker and effect adapters, so all picks arrive at onClickFrame, onClickSticker and
 * onClickEffect with an adapter position.
 */
public class ApplyFrames extends AppCompatActivity implements View.OnTouchListener , FrameAdapter.OnClickListner, StickerAdapter.OnClickListner, EffectAdapter.OnClickListner {

    ActivityApplyFramesBinding binding;
    InterstitialAd mInterstitialAd;


    /**
     * Indexed by adapter position, so position i maps to asset prefix + i + ".png"; a slot stays
     * null when its asset could not be opened.
     */
    Bitmap[] frames;
    Bitmap[] stickers;
    Bitmap[] effects;

    /**
     * Current transform of imageFromUser, rebuilt on every move from savedMatrix, the snapshot
     * taken when a finger went down.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Gesture state: DRAG after one finger goes down, ZOOM after a second finger lands far enough
     * from the first, NONE after any finger lifts.
     */
    private int mode = NONE;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private float oldDist = 1f;
    private float oldRot = 0f;
    private float newRot = 0f;
    /**
     * Holds the two pointer coordinates from the second finger's down event; it is only checked
     * for null, as the flag that rotation may be applied during ZOOM.
     */
    private float[] lastEvent = null;

    /**
     * Request codes that route permission and activity results back to the matching handler.
     */
    int PermissionRequestCode = 1002;
    int CameraCode = 1111;
    int GalleryCode = 2222;
    /**
     * Unedited photo from camera or gallery; effects and slider adjustments always start from this
     * bitmap.
     */
    Bitmap UserImage = null;
    /**
     * Gates flipping and effects until a photo has loaded; set only after a bitmap decodes.
     */
    Boolean imageSelected = false;

    /**
     * Filled by setFrameType from the string resources for the current frameType and read by
     * setStartFrame and bindFramesWithRV to build asset paths.
     */
    String frameFolderValue;
    String framePrefixValue;
    int frameCountValue;
    int frameType = 0;

    /**
     * Absolute path of the temp file handed to the camera app, read back in onActivityResult once
     * the capture returns.
     */
    String imageFilePath;

    /**
     * Current adjustment values passed together to enhanceImage, so moving one slider keeps the
     * values of the other two.
     */
    float brightness = 1f;
    float contrast = 1f;
    float saturation = 1f;

    //Sticker
    private StickerView mCurrentView;
    /**
     * Image stickers in the order they were added; onTop moves a sticker to the end of this list.
     */
    private ArrayList<View> mViews;
    /**
     * Built once in setIconTextSticker and attached to every text sticker by loadStickerText.
     */
    private BitmapStickerIcon deleteIcon;
    private BitmapStickerIcon zoomIcon;
    private BitmapStickerIcon flipIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApplyFramesBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Frame category picked on the previous screen; defaults to 0 when the extra is missing.
        frameType = getIntent().getIntExtra("selectedType", 0);

        setChangeFrameTypeBtn();
        // Must run before setStartFrame and setFramesRV, which build asset paths and array sizes
        // from the folder, prefix and count this sets.
        setFrameType();

        imageSelected = false;

        setInterstitial();
        setBanner();
        setStartFrame();

        setRetakeImageBtn();
        setFramesRV();
        setFilterRV();
        flipImage();
        SetRVOpenBTN();
        SetBackBtn();
        setSticker();
        // Creates the text-sticker icons before any text dialog can be opened, since
        // loadStickerText attaches them.
        setIconTextSticker();
        setImageEditor();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void SetBackBtn(){
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each toggle hides every panel first, so at most one panel is visible; tapping the button of
     * an open panel just hides it.
     */
    private void SetRVOpenBTN() {

        binding.filterOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares only against INVISIBLE, so a panel whose visibility is GONE
                // counts as open and a tap only hides everything.
                if (binding.effectRv.getVisibility() == View.INVISIBLE) {
                    HideAllRV();
                    binding.effectRv.setVisibility(View.VISIBLE);

                } else {
                    HideAllRV();
                }
            }
        });

        binding.frameOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.frameRv.getVisibility() == View.INVISIBLE) {
                    HideAllRV();
                    binding.frameRv.setVisibility(View.VISIBLE);
                    // The frame-category button is shown only together with the frame panel, and
                    // HideAllRV hides it again.
                    binding.changeFrameTypeBtn.setVisibility(View.VISIBLE);
                } else {
                    HideAllRV();
                }
            }
        });

        binding.stickerOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.stickerRv.getVisibility() == View.INVISIBLE) {
                    HideAllRV();
                    binding.stickerRv.setVisibility(View.VISIBLE);

                } else {
                    HideAllRV();
                }
            }
        });

        binding.brightnessContrastOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.imageAdjustment.getVisibility() == View.INVISIBLE) {
                    HideAllRV();
                    binding.imageAdjustment.setVisibility(View.VISIBLE);

                } else {
                    HideAllRV();
                }
            }
        });

        binding.textOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowAddTextDialog();
            }
        });

    }

    /**
     * Resets the effect, frame and sticker lists, the adjustment sliders and the frame-category
     * button to INVISIBLE, which is the state the toggles test for.
     */
    private void HideAllRV() {

        binding.effectRv.setVisibility((View.INVISIBLE));
        binding.frameRv.setVisibility((View.INVISIBLE));
        binding.stickerRv.setVisibility((View.INVISIBLE));
        binding.imageAdjustment.setVisibility(View.INVISIBLE);
        binding.changeFrameTypeBtn.setVisibility(View.INVISIBLE);
    }

    private void setChangeFrameTypeBtn(){

        binding.changeFrameTypeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChageFrameDialog();
            }
        });

    }

    /**
     * Each of the four cards sets frameType to its own value, reloads the category's string
     * values, shows that category's first frame and rebuilds the frame list before closing the
     * dialog.
     */
    private void setChageFrameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.dialog_change_frame_type, null, false);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();

        CardView f0, f1, f2, f3;

        f0 = view.findViewById(R.id.cft_frame0);
        f1 = view.findViewById(R.id.cft_frame1);
        f2 = view.findViewById(R.id.cft_frame2);
        f3 = view.findViewById(R.id.cft_frame3);

        f0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameType = 0;
                setFrameType();
                setStartFrame();
                bindFramesWithRV();
                alertDialog.dismiss();
            }
        });

        f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameType = 1;
                setFrameType();
                setStartFrame();
                bindFramesWithRV();
                alertDialog.dismiss();
            }
        });

        f2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameType = 2;
                setFrameType();
                setStartFrame();
                bindFramesWithRV();
                alertDialog.dismiss();
            }
        });

        f3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameType = 3;
                setFrameType();
                setStartFrame();
                bindFramesWithRV();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    private void setFrameType(){
        // Reads count, folder and prefix for categories 0 to 3; any other value leaves the
        // previous values in place. parseInt throws NumberFormatException if a count string is not
        // a whole number.
        switch (frameType){

            case 0:
                frameCountValue = Integer.parseInt(getString(R.string.frames_count0));
                frameFolderValue = getString(R.string.frames_folder_name0);
                framePrefixValue = getString(R.string.frames_prefix0);

                break;

            case 1:
                frameCountValue = Integer.parseInt(getString(R.string.frames_count1));
                frameFolderValue = getString(R.string.frames_folder_name1);
                framePrefixValue = getString(R.string.frames_prefix1);
                break;

            case 2:
                frameCountValue = Integer.parseInt(getString(R.string.frames_count2));
                frameFolderValue = getString(R.string.frames_folder_name2);
                framePrefixValue = getString(R.string.frames_prefix2);
                break;

            case 3:
                frameCountValue = Integer.parseInt(getString(R.string.frames_count3));
                frameFolderValue = getString(R.string.frames_folder_name3);
                framePrefixValue = getString(R.string.frames_prefix3);
                break;

        }


    }

    /**
     * Mirrors the photo at view level by toggling scaleX between 1 and -1; the bitmaps are not
     * changed, so later effects and adjustments keep the mirror.
     */
    private void flipImage() {
        binding.imageFlipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (imageSelected) {
                    if (binding.imageFromUser.getScaleX() == -1f) {
                        binding.imageFromUser.setScaleX(1f);
                    } else {
                        binding.imageFromUser.setScaleX(-1f);
                    }

                }
            }
        });
    }


    /**
     * Shows the file numbered 1, not 0, as the starting frame; with folder "f" and prefix "p" it
     * loads "f/p1.png". A missing asset only logs the error and leaves the current frame shown.
     */
    private void setStartFrame(){

        try {
            binding.frame.setImageBitmap(getBitmapFromAsset(frameFolderValue + "/" + framePrefixValue +"1.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true only when camera and both storage permissions are already granted; otherwise it
     * asks for all three on Android M and later and returns false, so the tap that called it does
     * nothing and the user must tap again after granting. Below M nothing is requested.
     */
    private boolean askPerms() {

        boolean permissionGiven = true;
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        for (int i = 0; i < perms.length; i++) {
            int permissionCheck = ContextCompat.checkSelfPermission(this,
                    perms[i]);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionGiven = false;
                break;
            }
        }


        if (!permissionGiven && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(perms,
                    PermissionRequestCode);

        }

        return permissionGiven;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PermissionRequestCode) {

            // Shows one toast for each denied permission, so two denials give two toasts; granted
            // results need no action because callers check again on the next tap.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Please Grant Permissions", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }


    private void setFilterRV(){

        binding.effectRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));

        // The count string sets the array size; files are read as folder/prefix0.png up to
        // prefix(count-1).png, and an unreadable file leaves a null slot that is still handed to
        // the adapter.
        int numFilter = Integer.parseInt(getString(R.string.effect_count));
        effects = new Bitmap[numFilter];
        String filterFolder = getString(R.string.effect_folder_name);
        String filterPrefix = getString(R.string.effect_prefix);


        for (int i=0; i<numFilter; i++){
            try {
                effects[i] = getBitmapFromAsset(filterFolder + "/" + filterPrefix+ i+".png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        EffectAdapter adapter = new EffectAdapter(this,effects);
        binding.effectRv.setAdapter(adapter);
        adapter.setClick(this);
    }

    /**
     * Rebuilds the frames array and a new adapter for the current category; it is called again
     * after the category changes, so the array length always follows frameCountValue.
     */
    private void bindFramesWithRV(){

        frames = new Bitmap[frameCountValue];

        for (int i=0; i<frameCountValue; i++){
            try {
                frames[i] = getBitmapFromAsset(frameFolderValue + "/" + framePrefixValue+ i+".png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FrameAdapter adapter = new FrameAdapter(this,frames);
        binding.frameRv.setAdapter(adapter);
        adapter.setClick(this);
    }

    private void setFramesRV(){

        binding.frameRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        bindFramesWithRV();

    }


    @Override
    public void onClickFrame(int position) {

        // Position 0 removes the frame instead of showing frames[0], so the first list entry acts
        // as a "no frame" choice.
        if (position == 0) {
            binding.frame.setImageBitmap(null);
        }
        else {
            binding.frame.setImageBitmap(frames[position]);
        }
    }

    @Override
    public void onClickEffect(int position) {
        if (imageSelected) {
            // Position 0 restores the unedited photo; any other position draws that effect over
            // UserImage at partial opacity. Either way, slider adjustments shown on the view are
            // replaced.
            if (position == 0) {
                binding.imageFromUser.setImageBitmap(UserImage);
            }
            else {
                Bitmap bitmap = overlay(UserImage, effects[position]);
                binding.imageFromUser.setImageBitmap(bitmap);

            }
        }
    }

    /**
     * Throws IOException when the asset path does not exist; BitmapFactory returns null for data
     * it cannot decode, and callers store that null as is.
     */
    private Bitmap getBitmapFromAsset(String strName) throws IOException {
        AssetManager assetManager = getAssets();
        InputStream istr = assetManager.open(strName);
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        istr.close();
        return bitmap;
    }

    private void setRetakeImageBtn(){
        List<ButtonData> buttonData = new ArrayList<>();
        // The first drawable is the main button of the expandable menu, so clicks arrive as index
        // 1 for camera and 2 for gallery; index 0 matches neither branch.
        int[] drawableRess = {R.drawable.retake_image, R.drawable.camera_btn, R.drawable.gallery_btn};

        for (int i = 0; i < drawableRess.length; i++) {
            ButtonData button = ButtonData.buildIconButton(this, drawableRess[i], 0f);
            buttonData.add(button);

        }

        binding.retakeImage.setButtonDatas(buttonData);
        binding.retakeImage.setButtonEventListener(new ButtonEventListener() {
            @Override
            public void onButtonClicked(int index) {

                if (askPerms()) {
                    if (index == 1) {
                        // Before Lollipop the camera returns only a small thumbnail in the result
                        // extras, read as "data" in onActivityResult.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(takePictureIntent, CameraCode);
                        }
                        else{
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            // The capture starts only if some app can handle it and a temp file
                            // could be created; otherwise the tap does nothing.
                            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                // createTempFile appends its own random digits after the prefix,
                                // so two captures within the same second still get distinct files.
                                String timeStamp = new SimpleDateFormat("yyyyMMMddHmmss").format(Calendar.getInstance().getTime());
                                String imageFileName = "IMG_" + timeStamp + "_";
                                File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                File file = null;
                                try {
                                    file = File.createTempFile(
                                            imageFileName,  /* prefix */
                                            ".jpg",         /* suffix */
                                            storageDir      /* directory */
                                    );
                                    imageFilePath = file.getAbsolutePath();
                                } catch (IOException ex) {
                                }
                                if (file != null) {
                                    // The authority is the package name plus ".provider" and must
                                    // match a FileProvider declared under that authority, or
                                    // getUriForFile throws IllegalArgumentException.
                                    Uri photoURI = FileProvider.getUriForFile(ApplyFrames.this, getApplicationContext().getPackageName()+".provider", file);
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                    startActivityForResult(takePictureIntent, CameraCode);
                                }
                            }
                        }

                    }
                    if (index == 2) {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Setting the type after the constructor replaces the URI as the intent
                        // data, so the picker is matched by the image MIME type alone.
                        pickPhoto.setType("image/*");
                        startActivityForResult(pickPhoto, GalleryCode);
                    }
                }

            }

            @Override
            public void onExpand() {
                // Check permission
                askPerms();
            }

            @Override
            public void onCollapse() {

            }
        });

    }

    /**
     * The ad is requested once when the screen is created. If it has loaded by the time next is
     * tapped it is shown and toNext runs when it closes; otherwise toNext runs at once.
     */
    private void setInterstitial(){

        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ID));

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                toNext();
            }

        });
        binding.nextScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    toNext();
                }
            }
        });
    }

    /**
     * Clears the image sticker's edit state and locks the text-sticker layer before capture, then
     * captures frameLayout with everything drawn in it and opens SaveScreen; onResume unlocks the
     * text layer on return.
     */
    private void toNext(){
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }

        binding.stickerView.setLocked(true);
        MyBitmap.setBitmap_transfer(getBitmapFromLayout(binding.frameLayout));
        startActivity(new Intent(ApplyFrames.this, SaveScreen.class));
    }

    /**
     * Copies the drawing cache before turning the cache off, because disabling it frees the cached
     * bitmap; createBitmap(Bitmap) returns a separate immutable bitmap that outlives the view's
     * cache.
     */
    private Bitmap getBitmapFromLayout(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmapDrawing = view.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(bitmapDrawing);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Both branches require RESULT_OK, so a cancelled camera or picker leaves the current
        // image and imageSelected unchanged.
        // A photo file or gallery image that cannot be read or decoded leaves them unchanged too.
        if (resultCode == RESULT_OK && requestCode == CameraCode) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                binding.imageFromUser.setImageBitmap(imageBitmap);
                binding.imageFromUser.setOnTouchListener(this);
                imageSelected = true;
                UserImage = imageBitmap;
            }
            else {

                // The full-size photo was written by the camera app to imageFilePath; decodeFile
                // returns null when the file is empty or missing.
                Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
                if (bitmap == null) {
                    return;
                }
                binding.imageFromUser.setImageBitmap(bitmap);
                binding.imageFromUser.setOnTouchListener(this);
                imageSelected = true;
                UserImage = bitmap;

            }

        }

        if (resultCode == RESULT_OK && requestCode == GalleryCode) {
            Bitmap bitmap = null;
            try {
                // getBitmap decodes the picked content URI at full size and throws IOException
                // when the stream cannot be opened.
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap == null) {
                return;
            }
            UserImage = bitmap;
            binding.imageFromUser.setImageBitmap(bitmap);
            binding.imageFromUser.setOnTouchListener(this);
            imageSelected = true;
        }
    }

    private void setBanner(){
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }


    /**
     * Returns a new bitmap the size of bmp1: bmp1 drawn as is, then bmp2 stretched to the same
     * size and drawn on top with alpha 90 of 255, about 35 percent opacity. A 1000x800 photo with
     * a 500x500 effect gives a 1000x800 result with the effect stretched unevenly.
     */
    public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {

        int width = bmp1.getWidth();
        int height = bmp1.getHeight();

        // The final false turns off bilinear filtering, so the stretched overlay is scaled with
        // nearest-neighbour sampling.
        Bitmap b2 = Bitmap.createScaledBitmap(bmp2, width, height, false);



        Bitmap bmOverlay = Bitmap.createBitmap(width, height, bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);

        Paint paint = new Paint();
        paint.setAlpha(90);

        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(b2, 0, 0, paint);
        return bmOverlay;
    }




    /**
     * Every move rebuilds the matrix from savedMatrix plus the change since the gesture started,
     * so changes do not compound. Dragging from (100,200) to (130,180) translates by (30,-20);
     * fingers 100 px apart spreading to 150 px scale by 1.5 around their midpoint.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Masking strips the pointer index bits so a second finger's down or up is recognised as
        // POINTER_DOWN or POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());

                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);

                // Fingers 10 px or closer keep the previous mode and do not enter zoom, which
                // avoids a near-zero divisor for the later scale ratio.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }

                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                oldRot = rotation(event);
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; the next move does nothing until a new
            // ACTION_DOWN resets start and savedMatrix.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;

                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {


                    matrix.set(savedMatrix);

                    float dx = event.getX() - start.x;
                    float dy = event.getY() - start.y;
                    matrix.postTranslate(dx, dy);
                }
                else if (mode == ZOOM) {
                    float newDist = spacing(event);

                    // Spacing of 10 px or less skips the scale step, leaving the matrix as it was
                    // after the previous move.
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                    // Rotates by the angle change since the second finger went down, around the
                    // image centre under the current transform; the centre is offset from the
                    // translation by half the view size times the x scale, and that x scale is
                    // used for both axes.
                    if (lastEvent != null && event.getPointerCount() == 2) {
                        newRot = rotation(event);
                        float r = newRot - oldRot;
                        float[] values = new float[9];
                        matrix.getValues(values);
                        float tx = values[2];
                        float ty = values[5];
                        float sx = values[0];
                        float xc = (binding.imageFromUser.getWidth() / 2) * sx;
                        float yc = (binding.imageFromUser.getHeight() / 2) * sx;
                        matrix.postRotate(r, tx + xc, ty + yc);
                    }
                }
                break;
        }


        // Applied after every event, including down and up, so the view always shows the latest
        // matrix.
        binding.imageFromUser.setImageMatrix(matrix);

        // Returning true keeps this listener receiving the rest of the gesture's events.
        return true; // indicate event was handled
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0; with pointer 0 at (0,0) and
     * pointer 1 at (10,10) the deltas are -10 and -10, giving atan2 of -135 degrees.
     */
    private float rotation(MotionEvent event) {
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Averages the first two pointers; pointers at (0,0) and (100,40) give a midpoint of (50,20).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Euclidean distance between the first two pointers; (0,0) and (30,40) are 50 px apart.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding reference on destroy; listeners that still run later would then hit a
        // null binding.
        binding = null;
    }

    //Sticker Part

    private void setSticker(){


        mViews = new ArrayList<>();

        //Sticker RV
        binding.stickerRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        // Sticker assets follow the same folder/prefix-index naming as effects; an unreadable file
        // leaves a null slot in the array.
        int numSticker = Integer.parseInt(getString(R.string.sticker_count));
        stickers = new Bitmap[numSticker];
        String stickerFolder = getString(R.string.sticker_folder_name);
        String stickerPrefix = getString(R.string.sticker_prefix);


        for (int i=0; i<numSticker; i++){
            try {
                stickers[i] = getBitmapFromAsset(stickerFolder + "/" + stickerPrefix+ i+".png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        StickerAdapter adapter = new StickerAdapter(this,stickers);
        binding.stickerRv.setAdapter(adapter);
        adapter.setClick(this);
    }

    @Override
    public void onClickSticker(int position) {

        addStickerView(stickers[position]);
    }

    /**
     * Each image sticker is its own full-size StickerView added on top of frameLayout's children,
     * so it is part of the captured output; the new sticker becomes the edited one and its edit
     * state clears after 5000 ms.
     */
    private void addStickerView(Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bitmap);

        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the sticker from both the tracking list and the layout, so it neither
                // draws nor is captured.
                mViews.remove(stickerView);
                binding.frameLayout.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Moves edit mode to the touched sticker, first switching it off on the previously
                // edited one, then restarts the 5000 ms timeout.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
                clearEdit(5000);

            }

            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                // A sticker already at the end of the list needs no move; otherwise it is removed
                // and appended so it becomes the last entry.
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        binding.frameLayout.addView(stickerView,layoutParams);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
        clearEdit(5000);
    }


    /**
     * Only one image sticker shows its edit controls at a time: the previous one is switched off
     * before the new one is switched on.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Handler with no arguments posts to the calling thread's looper, here the main thread. The
     * runnable reads mCurrentView when it fires, not when it was posted: add sticker A at 0 s,
     * touch B at 3 s, and A's timer clears B at 5 s, before B's own timer at 8 s.
     */
    private void clearEdit(int timeout) {

        if (mCurrentView != null ) {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCurrentView.setInEdit(false);
                }
            }, timeout);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Undoes the lock set by toNext, so text stickers can be edited again after returning from
        // SaveScreen.
        binding.stickerView.setLocked(false);

    }

    /**
     * Pairs the close, scale and flip drawables with the library's delete, zoom and
     * horizontal-flip events; the same three icons are reused for every text sticker.
     */
    private void setIconTextSticker(){
        deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_close_white_18dp),
                1);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_scale_white_18dp),
                3);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_flip_white_18dp),
                0);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
    }



    /**
     * Uses the framework AlertDialog rather than the AppCompat one used for the frame-category
     * dialog. The chosen color is kept in a one-element array so the picker's listener can change
     * it, and it starts as black.
     */
    public void ShowAddTextDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);


        View view = getLayoutInflater().inflate(R.layout.add_text, null);

        Button tvAddText = view.findViewById(R.id.tvAddText);
        final EditText etText = view.findViewById(R.id.etText);
        ImageView selectColor = view.findViewById(R.id.btn_select_color);

        final int[] colorSelected = {Color.BLACK};

        etText.setHintTextColor(colorSelected[0]);
        etText.setTextColor(colorSelected[0]);

        selectColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The picker opens on white rather than the current color; only the positive
                // button updates the color, and picking without confirming changes nothing.
                ColorPickerDialogBuilder
                        .with(ApplyFrames.this)
                        .setTitle("Choose color")
                        .initialColor(Color.WHITE)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                colorSelected[0] = selectedColor;
                                etText.setTextColor(selectedColor);
                                etText.setHintTextColor(selectedColor);
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .build()
                        .show();
            }
        });

        builder.setView(view);
        final android.app.AlertDialog textDialog = builder.create();

        tvAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty text adds nothing and leaves the dialog open; non-empty text becomes a
                // sticker and the dialog closes inside loadStickerText.
                if (!etText.getText().toString().isEmpty()) {
                    loadStickerText(etText.getText().toString(), textDialog, colorSelected[0]);
                }


            }
        });

        textDialog.show();
    }

    /**
     * Unlocks the text-sticker layer, attaches the shared icons and adds a text sticker capped at
     * a 22 text size and fitted by resizeText, then closes the dialog that supplied the text.
     */
    private void loadStickerText(String stickerText, Dialog dialog, int color) {


        binding.stickerView.setLocked(false);
        binding.stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        binding.stickerView.addSticker(new TextSticker(getApplicationContext())
                .setText(stickerText)
                .setMaxTextSize(22F)
                .resizeText()
                .setTextColor(color), 1);

        dialog.dismiss();
    }

    //Image Editing
    private void setImageEditor(){

        // Each slider rebuilds the image from UserImage with all three current values, so changes
        // do not stack, and does nothing until a photo has loaded. The result also replaces any
        // effect overlay on the view.
        binding.brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UserImage != null) {
                    // Maps progress to an offset of -255 to +255 per channel around a progress of
                    // 100: progress 100 gives 0, 150 gives 127.5 and 0 gives -255.
                    brightness = (((float) (progress - 100) * 255) / 100);
                    Bitmap newBitmap = enhanceImage(UserImage,contrast,brightness,saturation);
                    binding.imageFromUser.setImageBitmap(newBitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        binding.saturationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UserImage != null) {
                    // Progress 100 gives 1, no change; 0 gives 0, a fully grey image; 200 gives 2,
                    // doubling saturation.
                    saturation = (float)progress/100;
                    Bitmap newBitmap = enhanceImage(UserImage,contrast,brightness,saturation);
                    binding.imageFromUser.setImageBitmap(newBitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.contrastBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UserImage != null) {
                    // Multiplies each RGB channel by progress/100, so progress 120 turns a channel
                    // value of 100 into 120 before brightness is added.
                    contrast = (float)progress/100;
                    Bitmap newBitmap = enhanceImage(UserImage,contrast,brightness,saturation);
                    binding.imageFromUser.setImageBitmap(newBitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


    /**
     * Draws src once through a combined color filter into a new bitmap of the same size and
     * config. Each RGB channel becomes contrast times the channel plus brightness, and alpha is
     * unchanged; with contrast 1.2 and brightness 20, a red of 100 becomes 140, and results
     * outside 0 to 255 are clamped.
     */
    public static Bitmap enhanceImage(Bitmap src, float contrast, float brightness, float saturation) {
        Bitmap bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        Canvas canvas = new Canvas(bmOut);
        Paint paint = new Paint();

        float[] contrastArray = { contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0};
        ColorMatrix contrastMatrix = new ColorMatrix();
        contrastMatrix.set(contrastArray);

        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(saturation);

        // postConcat puts the saturation matrix after the contrast matrix, so contrast and
        // brightness are applied first and saturation works on their clamped-free intermediate
        // result.
        contrastMatrix.postConcat(saturationMatrix);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(contrastMatrix);
        paint.setColorFilter(filter);

        canvas.drawBitmap(src, new Matrix(), paint);

        return bmOut;
    }


}
