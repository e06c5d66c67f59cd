/*
 * Collects typed references to the views of the activity_choose_frame_type layout: an ad banner, a
 * back button, a top bar and four cards, each with its own image and text view. inflate builds the
 * layout and passes the root to bind. bind looks the views up by id in declaration order. It
 * either returns a complete instance or throws a NullPointerException naming the first missing id.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import norromex.women.girls.my.car.selfie.photo.frames.editor.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ActivityChooseFrameTypeBinding implements ViewBinding {
  /**
   * Top view of the layout, stored after bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backBtn;

  /**
   * crd0 to crd3 follow one pattern: a CardView with id crdN plus an ImageView crdN_img and a
   * TextView crdN_txt, each checked separately in bind.
   */
  @NonNull
  public final CardView crd0;

  @NonNull
  public final ImageView crd0Img;

  @NonNull
  public final TextView crd0Txt;

  @NonNull
  public final CardView crd1;

  @NonNull
  public final ImageView crd1Img;

  @NonNull
  public final TextView crd1Txt;

  @NonNull
  public final CardView crd2;

  @NonNull
  public final ImageView crd2Img;

  @NonNull
  public final TextView crd2Txt;

  @NonNull
  public final CardView crd3;

  @NonNull
  public final ImageView crd3Img;

  @NonNull
  public final TextView crd3Txt;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Each parameter is NonNull because bind calls this only after every lookup found a view.
   */
  private ActivityChooseFrameTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull ImageView backBtn, @NonNull CardView crd0,
      @NonNull ImageView crd0Img, @NonNull TextView crd0Txt, @NonNull CardView crd1,
      @NonNull ImageView crd1Img, @NonNull TextView crd1Txt, @NonNull CardView crd2,
      @NonNull ImageView crd2Img, @NonNull TextView crd2Txt, @NonNull CardView crd3,
      @NonNull ImageView crd3Img, @NonNull TextView crd3Txt, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.crd0 = crd0;
    this.crd0Img = crd0Img;
    this.crd0Txt = crd0Txt;
    this.crd1 = crd1;
    this.crd1Img = crd1Img;
    this.crd1Txt = crd1Txt;
    this.crd2 = crd2;
    this.crd2Img = crd2Img;
    this.crd2Txt = crd2Txt;
    this.crd3 = crd3;
    this.crd3Img = crd3Img;
    this.crd3Txt = crd3Txt;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityChooseFrameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFrameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; attaching by
    // hand afterwards still lets bind search and cast that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_choose_frame_type, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Cards are checked one by one, card then image then text, so if crd1_img and crd2 are both
   * missing the message names crd1_img.
   */
  @NonNull
  public static ActivityChooseFrameTypeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // The labeled block exits on the first null lookup with id still holding the failing id; a
    // complete lookup ends in the return instead.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.crd0;
      CardView crd0 = rootView.findViewById(id);
      if (crd0 == null) {
        break missingId;
      }

      id = R.id.crd0_img;
      ImageView crd0Img = rootView.findViewById(id);
      if (crd0Img == null) {
        break missingId;
      }

      id = R.id.crd0_txt;
      TextView crd0Txt = rootView.findViewById(id);
      if (crd0Txt == null) {
        break missingId;
      }

      id = R.id.crd1;
      CardView crd1 = rootView.findViewById(id);
      if (crd1 == null) {
        break missingId;
      }

      id = R.id.crd1_img;
      ImageView crd1Img = rootView.findViewById(id);
      if (crd1Img == null) {
        break missingId;
      }

      id = R.id.crd1_txt;
      TextView crd1Txt = rootView.findViewById(id);
      if (crd1Txt == null) {
        break missingId;
      }

      id = R.id.crd2;
      CardView crd2 = rootView.findViewById(id);
      if (crd2 == null) {
        break missingId;
      }

      id = R.id.crd2_img;
      ImageView crd2Img = rootView.findViewById(id);
      if (crd2Img == null) {
        break missingId;
      }

      id = R.id.crd2_txt;
      TextView crd2Txt = rootView.findViewById(id);
      if (crd2Txt == null) {
        break missingId;
      }

      id = R.id.crd3;
      CardView crd3 = rootView.findViewById(id);
      if (crd3 == null) {
        break missingId;
      }

      id = R.id.crd3_img;
      ImageView crd3Img = rootView.findViewById(id);
      if (crd3Img == null) {
        break missingId;
      }

      id = R.id.crd3_txt;
      TextView crd3Txt = rootView.findViewById(id);
      if (crd3Txt == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityChooseFrameTypeBinding((ConstraintLayout) rootView, adView, backBtn, crd0,
          crd0Img, crd0Txt, crd1, crd1Img, crd1Txt, crd2, crd2Img, crd2Txt, crd3, crd3Img, crd3Txt,
          topBar);
    }
    // Converts the numeric id to its package:type/name resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so callers never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
