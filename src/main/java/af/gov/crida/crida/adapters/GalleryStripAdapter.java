/*
 * Drives a strip of gallery thumbnails and marks one highlighted item through the isSelected flag
 * on the items plus the mCurrentSelected reference. The adapter does not change selection on a
 * tap. Instead it forwards the tapped position to GalleryStripCallBacks. setSelected moves the
 * highlight and refreshes both affected rows. removeSelection clears the flag without a refresh.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.infrastructure.ScreenUtils;
import af.gov.crida.crida.infrastructure.SquareLayout;
import af.gov.crida.crida.services.entities.GalleryItem;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryStripAdapter  extends RecyclerView.Adapter{

    List<GalleryItem> galleryItems;
    GalleryStripCallBacks mStripCallBacks;
    /**
     * The item whose flag is currently set; setSelected uses it to find and clear the previous
     * highlight.
     */
    GalleryItem mCurrentSelected;
    Context context;

    /**
     * selectedItemPosition must be a valid index into photos, or get throws; that item is flagged
     * before any row is bound.
     */
    public GalleryStripAdapter(List<GalleryItem> photos, Context context, GalleryStripCallBacks callBacks, int selectedItemPosition) {
        this.galleryItems = photos;
        this.context = context;
        this.mStripCallBacks = callBacks;
        mCurrentSelected = galleryItems.get(selectedItemPosition);
        mCurrentSelected.isSelected = true;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row is searched for the SquareLayout with id squareLayout, and that view,
        // not the inflated root, becomes the holder's itemView.
        return new GalleryStripItemHolder((SquareLayout) LayoutInflater.from(context).inflate(R.layout.custom_row_gallery_strip_item, parent, false).findViewById(R.id.squareLayout));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        GalleryItem galleryItem = galleryItems.get(position);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int itemWidth = screenWidth / 6;


        Picasso.get().load("http://test.portal.example/media/" + galleryItem.getImageUri())
                .resize(100, 100)
                .centerCrop()
                .into(((GalleryStripItemHolder) holder).imageViewThumbnail);

        // Both branches set the background, so a recycled row never keeps another item's
        // highlight; the white background shows around the image as a border.
        if (galleryItem.isSelected) {
            // set border around
            ((GalleryStripItemHolder) holder).imageViewThumbnail.setBackgroundColor(ContextCompat.getColor(context,android.R.color.white));
        } else {
            ((GalleryStripItemHolder) holder).imageViewThumbnail.setBackgroundColor(Color.TRANSPARENT);
        }

        ((GalleryStripItemHolder) holder).imageViewThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is reported to the owner.
                mStripCallBacks.onGalleryStripItemSelected(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return galleryItems.size();
    }

    public void setSelected(int selectedPosition) {
        mCurrentSelected.isSelected = false;
        // indexOf finds the previous item by equals, so its row is redrawn without the border
        // before the new one is flagged.
        notifyItemChanged(galleryItems.indexOf(mCurrentSelected));

        galleryItems.get(selectedPosition).isSelected = true;
        notifyItemChanged(selectedPosition);
        mCurrentSelected = galleryItems.get(selectedPosition);
    }

    /**
     * Clears only the flag: no row is notified and mCurrentSelected still refers to the item, so
     * the change appears on the next rebind.
     */
    public void removeSelection() {
        mCurrentSelected.isSelected = false;
    }

    public class GalleryStripItemHolder extends RecyclerView.ViewHolder {
        ImageView imageViewThumbnail;

        public GalleryStripItemHolder(View itemView) {
            super(itemView);
            imageViewThumbnail = itemView.findViewById(R.id.imageViewThumbnail);
        }
    }

    /**
     * Implemented by the owner to react to a thumbnail tap, given the adapter position.
     */
    public interface GalleryStripCallBacks {
        void onGalleryStripItemSelected(int selectedPosition);
    }
}
