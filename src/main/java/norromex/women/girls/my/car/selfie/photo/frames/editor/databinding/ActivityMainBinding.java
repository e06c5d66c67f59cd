/*
 * Gives typed references to the views of the activity_main layout, whose root is a FrameLayout
 * holding a card (an image, a divider view and two text views), two floating action buttons, a
 * ConstraintLayout and a start image. Both inflate overloads build the layout and pass its root to
 * bind. bind finds every required id before it calls the private constructor, so an instance
 * exists only when all nine child views were found.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norromex.women.girls.my.car.selfie.photo.frames.editor.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to FrameLayout, so binding a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView crd;

  @NonNull
  public final ImageView crdBack;

  @NonNull
  public final View crdLine;

  @NonNull
  public final TextView crdTitle;

  @NonNull
  public final TextView crdTxt;

  @NonNull
  public final FloatingActionButton howToUseBtn;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final FloatingActionButton privacyBtn;

  @NonNull
  public final ImageView startBtn;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each public field holds a
   * found view and is never null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull CardView crd,
      @NonNull ImageView crdBack, @NonNull View crdLine, @NonNull TextView crdTitle,
      @NonNull TextView crdTxt, @NonNull FloatingActionButton howToUseBtn,
      @NonNull ConstraintLayout mainConstraint, @NonNull FloatingActionButton privacyBtn,
      @NonNull ImageView startBtn) {
    this.rootView = rootView;
    this.crd = crd;
    this.crdBack = crdBack;
    this.crdLine = crdLine;
    this.crdTitle = crdTitle;
    this.crdTxt = crdTxt;
    this.howToUseBtn = howToUseBtn;
    this.mainConstraint = mainConstraint;
    this.privacyBtn = privacyBtn;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container; use the
    // three-argument form when they must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it; attaching happens
    // in the addView below, so when attachToParent is true the parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, and the first miss breaks out of this block with id
    // still naming that view; for example, if crd_title is absent, crd, crd_back and crd_line are
    // found, id equals R.id.crd_title, and the later ids are never searched.
    missingId: {
      id = R.id.crd;
      CardView crd = rootView.findViewById(id);
      if (crd == null) {
        break missingId;
      }

      id = R.id.crd_back;
      ImageView crdBack = rootView.findViewById(id);
      if (crdBack == null) {
        break missingId;
      }

      id = R.id.crd_line;
      View crdLine = rootView.findViewById(id);
      if (crdLine == null) {
        break missingId;
      }

      id = R.id.crd_title;
      TextView crdTitle = rootView.findViewById(id);
      if (crdTitle == null) {
        break missingId;
      }

      id = R.id.crd_txt;
      TextView crdTxt = rootView.findViewById(id);
      if (crdTxt == null) {
        break missingId;
      }

      id = R.id.how_to_use_btn;
      FloatingActionButton howToUseBtn = rootView.findViewById(id);
      if (howToUseBtn == null) {
        break missingId;
      }

      id = R.id.main_constraint;
      ConstraintLayout mainConstraint = rootView.findViewById(id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      FloatingActionButton privacyBtn = rootView.findViewById(id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.start_btn;
      ImageView startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, crd, crdBack, crdLine, crdTitle,
          crdTxt, howToUseBtn, mainConstraint, privacyBtn, startBtn);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
