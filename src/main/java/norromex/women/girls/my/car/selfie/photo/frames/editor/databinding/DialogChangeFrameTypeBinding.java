/*
 * Gives typed references to the four CardViews that the dialog_change_frame_type layout holds
 * under its ConstraintLayout root. inflate builds the layout and passes the root to bind, which
 * searches for the four cards in the order cft_frame0 to cft_frame3. Only when all four are
 * present does bind call the private constructor.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norromex.women.girls.my.car.selfie.photo.frames.editor.R;

public final class DialogChangeFrameTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cftFrame0;

  @NonNull
  public final CardView cftFrame1;

  @NonNull
  public final CardView cftFrame2;

  @NonNull
  public final CardView cftFrame3;

  private DialogChangeFrameTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cftFrame0, @NonNull CardView cftFrame1, @NonNull CardView cftFrame2,
      @NonNull CardView cftFrame3) {
    // Each field is set from a lookup that bind has already checked for null, so all four cards
    // are always present once an instance exists.
    this.rootView = rootView;
    this.cftFrame0 = cftFrame0;
    this.cftFrame1 = cftFrame1;
    this.cftFrame2 = cftFrame2;
    this.cftFrame3 = cftFrame3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeFrameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout parameters are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeFrameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_frame_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeFrameTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The search stops at the first missing card with id set to it; for example, if cft_frame2 is
    // missing, cft_frame0 and cft_frame1 are found, id is R.id.cft_frame2, and cft_frame3 is never
    // searched.
    missingId: {
      id = R.id.cft_frame0;
      CardView cftFrame0 = rootView.findViewById(id);
      if (cftFrame0 == null) {
        break missingId;
      }

      id = R.id.cft_frame1;
      CardView cftFrame1 = rootView.findViewById(id);
      if (cftFrame1 == null) {
        break missingId;
      }

      id = R.id.cft_frame2;
      CardView cftFrame2 = rootView.findViewById(id);
      if (cftFrame2 == null) {
        break missingId;
      }

      id = R.id.cft_frame3;
      CardView cftFrame3 = rootView.findViewById(id);
      if (cftFrame3 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when the given root is another type.
      return new DialogChangeFrameTypeBinding((ConstraintLayout) rootView, cftFrame0, cftFrame1,
          cftFrame2, cftFrame3);
    }
    // The failing id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
