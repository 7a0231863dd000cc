/*
 * Receives an image load for a side drawer fragment. A placeholder or a loaded drawable goes into
 * the fragment's f view. Each outcome also records an event built from zzn through zzf, and a
 * failure also swaps which of two views is visible and moves focus.
 */
package ui.controls;

import target.ImageViewTarget;

import transition.Transition;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.atv_ads_framework.zzf;
import com.google.android.gms.internal.atv_ads_framework.zzm;
import com.google.android.gms.internal.atv_ads_framework.zzn;
import com.google.android.tv.ads.controls.SideDrawerFragment;

public final class SideDrawerImageTarget extends ImageViewTarget{

    public final SideDrawerFragment sideDrawerFragment;

    public SideDrawerImageTarget(SideDrawerFragment sideDrawerFragment, ImageView imageView) {
        super(imageView);
        this.sideDrawerFragment = sideDrawerFragment;
    }

    @Override
    public void setResource(Drawable placeholder) {
        sideDrawerFragment.f.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        zzf adsEventManager = zzf.a(sideDrawerFragment.requireContext());
        zzm eventBuilder = zzn.k();
        eventBuilder.e();
        eventBuilder.g(2);
        // The failure event differs from the success event only by this extra f(4) call.
        eventBuilder.f(4);
        adsEventManager.b((zzn) eventBuilder.b());
        // Hides e_3, shows h and focuses i, so the fragment must have created these views before a
        // load can fail.
        sideDrawerFragment.e_3.setVisibility(View.GONE);
        sideDrawerFragment.h.setVisibility(View.VISIBLE);
        sideDrawerFragment.i.requestFocus();
    }

    @Override
    public void onResourceReady(Object resourceObject, Transition transition) {
        Drawable resource = (Drawable) resourceObject;
        zzf adsEventManager = zzf.a(sideDrawerFragment.requireContext());
        zzm eventBuilder = zzn.k();
        eventBuilder.e();
        eventBuilder.g(2);
        adsEventManager.b((zzn) eventBuilder.b());
        sideDrawerFragment.f.setImageDrawable(resource);
    }
}
