/*
 * Builds and shows the rating dialog from the user_rating layout. It applies an asset font, sets
 * the prompt, starts a zoom animation on three logos and gives clickable views a touch-feedback
 * background by API level. Listeners are wired before show. The rating button dismisses and
 * finishes, the rating bar goes through RatingChangeListener, and each logo gets its own listener.
 * show is static, so the rating field and its accessors play no part in it.
 */
package com.obvarel.duplicatecontact.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obvarel.duplicatecontact.R;

public class RatingDialog
{

    /**
     * Changed only through setRating and resetRating; show neither reads nor writes it.
     */
    private int rating;

    /**
     * The viewGroup argument is ignored; an instance only carries the rating value.
     */
    public RatingDialog(final ViewGroup viewGroup) {

    }

    /**
     * mContext should be an Activity, since the dismiss and rating listeners cast it to one to
     * finish it.
     */
    public static void show(Context mContext)
    {
        final Dialog ratingDialog=new Dialog(mContext);
        ratingDialog.setContentView(R.layout.user_rating);
        ratingDialog.setCancelable(true);


        // A new Typeface is loaded from assets on every call. createFromAsset throws a
        // RuntimeException if the font file is missing.
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/ostri_ori_regular.ttf");
        TextView rateText=(TextView)ratingDialog.findViewById(R.id.textRate);
        TextView description=(TextView)ratingDialog.findViewById(R.id.text);
        // This fixed prompt replaces the layout's text. The description keeps its layout text and
        // only gets the font.
        rateText.setText("من فضلك قيم التطبيق بخمس نجمات شكرا على الدعم!");
        rateText.setTypeface(font);
        description.setTypeface(font);
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog frame colour.
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



        Button dismissButton=(Button)ratingDialog.findViewById(R.id.rateButton);
        dismissButton.setTypeface(font);
        final RatingBar ratingBar=(RatingBar)ratingDialog.findViewById(R.id.ratingBar);

        ImageView logoPhoto,logoWater,logoPencil;
        logoPhoto=(ImageView)ratingDialog.findViewById(R.id.logoPhoto);
        logoWater=(ImageView)ratingDialog.findViewById(R.id.logoWater);
        logoPencil=(ImageView)ratingDialog.findViewById(R.id.logoPencil);
        // One Animation instance is shared by all three logos, so they zoom together.
        Animation zoomOut = AnimationUtils.loadAnimation(mContext, R.anim.zoomout);

        logoPhoto.startAnimation(zoomOut);
        logoPencil.startAnimation(zoomOut);
        logoWater.startAnimation(zoomOut);

        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
        {
            // Resolves the theme's selectableItemBackground on API 21 and up. If the attribute is
            // absent, getResourceId returns 0 and the background calls below clear the
            // backgrounds.
            final TypedArray styledAttributes = mContext.obtainStyledAttributes(
                    new int[]{R.attr.selectableItemBackground});
            int backgroundResource = styledAttributes.getResourceId(0, 0);

            dismissButton.setBackgroundResource(backgroundResource);
            ratingBar.setBackgroundResource(backgroundResource);
            logoPencil.setBackgroundResource(backgroundResource);
            logoPhoto.setBackgroundResource(backgroundResource);
            logoWater.setBackgroundResource(backgroundResource);

            // The TypedArray must be recycled after reading, as the framework requires.
            styledAttributes.recycle();
        }
        else
        {
            // Below API 21 the app's own image_selector drawable gives press feedback instead.
            dismissButton.setBackgroundResource(R.drawable.image_selector);
            ratingBar.setBackgroundResource(R.drawable.image_selector);
            logoPhoto.setBackgroundResource(R.drawable.image_selector);
            logoWater.setBackgroundResource(R.drawable.image_selector);
            logoPencil.setBackgroundResource(R.drawable.image_selector);
        }

        dismissButton.setOnClickListener(new DismissAndFinishListener(ratingDialog, mContext));
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(mContext, ratingDialog));
        logoPencil.setOnClickListener(new PencilLogoClickListener(mContext));
        logoWater.setOnClickListener(new WaterLogoClickListener(mContext));
        logoPhoto.setOnClickListener(new PhotoLogoClickListener(mContext));

        // Shown last so every view is configured and wired before the dialog appears.
        ratingDialog.show();
    }


    /**
     * Returns 0 until setRating is called, and again after resetRating.
     */
    public int getRating() {
        return rating;
    }
    public void setRating(final int rating) {
        this.rating =  rating;
    }


    public void resetRating() {
        rating = 0;
    }
}
