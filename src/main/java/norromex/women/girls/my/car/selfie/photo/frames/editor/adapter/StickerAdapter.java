/*
 * Displays sticker bitmaps as tiles in a RecyclerView and reports a tapped tile's index. Every row
 * is inflated from my_rv_img. Its Holder caches the image view and registers itself as the row's
 * click listener. A click passes getAdapterPosition to the listener stored by setClick.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norromex.women.girls.my.car.selfie.photo.frames.editor.R;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    LayoutInflater layoutInflater;
    /**
     * Taken from the constructor without copying; its length sets how many rows exist.
     */
    private Bitmap[] images;
    private Context context;
    public OnClickListner onClickListner;
    /**
     * Ignores null, so an earlier listener survives a null call.
     */
    public void setClick(OnClickListner onClickListner){
        if (onClickListner!=null){
            this.onClickListner=onClickListner;
        }
    }
    public StickerAdapter(Context context, Bitmap[] images) {
        this.context = context;
        this.images = images;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public StickerAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here; the RecyclerView attaches it, while the parent provides
        // its layout params.
        View view = layoutInflater.inflate(R.layout.my_rv_img, parent, false);
        return new StickerAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerAdapter.Holder holder, int position) {
        // Set on each bind because the holder may have shown another sticker before being
        // recycled.
        holder.imageView.setImageBitmap(images[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }
    public interface OnClickListner{
        void onClickSticker(int pos);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.my_rv_img_show);
            // Clicks anywhere on the row view reach this holder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the row's current adapter position, the same index used to pick its bitmap.
            onClickListner.onClickSticker(getAdapterPosition());
        }
    }

}
