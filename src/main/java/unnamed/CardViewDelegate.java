/*
 * Drives a card whose whole look lives in a RoundRectDrawableWithShadow. initialize creates the
 * drawable, stores it in the host and installs it as the CardView background. Every other method
 * reads it back through getShadowDrawable. Setters change the drawable and then, for radius, b and
 * max elevation, recompute padding and minimum size through updatePadding.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

import java.util.Objects;

public class CardViewDelegate implements CardViewImpl {
    public final RectF contentBounds = new RectF();

    @Override
    public final void setRadius(CardViewHost cardViewHost, float f) {
        RoundRectDrawableWithShadow shadowDrawable = getShadowDrawable(cardViewHost);
        Objects.requireNonNull(shadowDrawable);
        // A negative radius is rejected before any state changes.
        if (f < 0.0f) {
            throw new IllegalArgumentException("Invalid radius " + f + ". Must be >= 0");
        }
        // The radius is rounded half up to a whole number: 3.4 becomes 3.0 and 3.5 becomes 4.0.
        float f2 = (int) (f + 0.5f);
        // The drawable is only updated and invalidated when the rounded value differs, but padding
        // is recomputed either way.
        if (shadowDrawable.f != f2) {
            shadowDrawable.f = f2;
            shadowDrawable.l = true;
            shadowDrawable.invalidateSelf();
        }
        updatePadding(cardViewHost);
    }

    @Override
    public final void b(CardViewHost cardViewHost) {
        RoundRectDrawableWithShadow shadowDrawable = getShadowDrawable(cardViewHost);
        CardView$a cardView$a = (CardView$a) cardViewHost;
        // o is refreshed from cardView$a.a(), the same source initialize uses.
        shadowDrawable.o = cardView$a.a();
        shadowDrawable.invalidateSelf();
        updatePadding(cardViewHost);
    }

    @Override
    public final float getMinWidth(CardViewHost cardViewHost) {
        RoundRectDrawableWithShadow shadowDrawable = getShadowDrawable(cardViewHost);
        float f = shadowDrawable.h;
        // The horizontal minimum is twice the larger of max elevation h and radius+a+h/2, plus
        // twice h+a; with h=4, f=8, a=2 that is max(4, 12)*2 + 6*2 = 36.
        return (Math.max(f, (shadowDrawable.f + shadowDrawable.a) + (f / 2.0f)) * 2.0f) + ((shadowDrawable.h + shadowDrawable.a) * 2.0f);
    }

    @Override
    public final void updatePadding(CardViewHost cardViewHost) {
        Rect rect = new Rect();
        getShadowDrawable(cardViewHost).getPadding(rect);
        // Minimums are rounded up to whole pixels and only applied when they exceed the user-set
        // minimum, so a larger user value is left alone.
        int ceil = (int) Math.ceil(getMinWidth(cardViewHost));
        int ceil2 = (int) Math.ceil(getMinHeight(cardViewHost));
        CardView$a cardView$a = (CardView$a) cardViewHost;
        CardView cardView = cardView$a.this$0;
        if (ceil > cardView.mUserSetMinWidth) {
            // Sets the view's minimum width without changing the user-set value
            CardView.access$101(cardView, ceil);
        }
        CardView cardView2 = cardView$a.this$0;
        if (ceil2 > cardView2.mUserSetMinHeight) {
            CardView.access$201(cardView2, ceil2);
        }
        // Content padding comes from the drawable's getPadding, so it follows the shadow size.
        cardView$a.b(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final void d(CardViewHost cardViewHost) {
    }

    @Override
    public final float getElevation(CardViewHost cardViewHost) {
        return getShadowDrawable(cardViewHost).j;
    }

    @Override
    public final float getRadius(CardViewHost cardViewHost) {
        return getShadowDrawable(cardViewHost).f;
    }

    @Override
    public final ColorStateList getBackgroundColor(CardViewHost cardViewHost) {
        return getShadowDrawable(cardViewHost).k;
    }

    @Override
    public final void initialize(CardViewHost cardViewHost, Context context, ColorStateList colorStateList, float f, float f2, float f3) {
        // initialize must run before any other method, since getShadowDrawable reads the drawable
        // stored here in cardView$a.a.
        RoundRectDrawableWithShadow drawable = new RoundRectDrawableWithShadow(context.getResources(), colorStateList, f, f2, f3);
        CardView$a cardView$a = (CardView$a) cardViewHost;
        drawable.o = cardView$a.a();
        drawable.invalidateSelf();
        // The drawable is stored on the host before it becomes the background, so updatePadding
        // below can find it.
        cardView$a.a = drawable;
        cardView$a.this$0.setBackgroundDrawable(drawable);
        updatePadding(cardViewHost);
    }

    @Override
    public final void setBackgroundColor(CardViewHost cardViewHost, ColorStateList colorStateList) {
        RoundRectDrawableWithShadow shadowDrawable = getShadowDrawable(cardViewHost);
        // A color change only redraws; size and padding stay as they are.
        shadowDrawable.c(colorStateList);
        shadowDrawable.invalidateSelf();
    }

    @Override
    public final float getMinHeight(CardViewHost cardViewHost) {
        RoundRectDrawableWithShadow shadowDrawable = getShadowDrawable(cardViewHost);
        float f = shadowDrawable.h;
        // The vertical minimum uses 1.5 times h for the shadow; with h=4, f=8, a=2 that is max(4,
        // 10+3)*2 + (2+6)*2 = 42.
        return (Math.max(f, (shadowDrawable.f + shadowDrawable.a) + ((1.5f * f) / 2.0f)) * 2.0f) + ((shadowDrawable.a + (1.5f * f)) * 2.0f);
    }

    @Override
    public final void m(CardViewHost cardViewHost, float f) {
        RoundRectDrawableWithShadow shadowDrawable = getShadowDrawable(cardViewHost);
        // m changes the elevation while keeping max elevation h, and leaves padding untouched.
        shadowDrawable.d(f, shadowDrawable.h);
    }

    @Override
    public final float getMaxElevation(CardViewHost cardViewHost) {
        return getShadowDrawable(cardViewHost).h;
    }

    @Override
    public final void setMaxElevation(CardViewHost cardViewHost, float f) {
        RoundRectDrawableWithShadow shadowDrawable = getShadowDrawable(cardViewHost);
        // The max elevation changes while the current elevation j is kept, then padding and
        // minimum size are recomputed.
        shadowDrawable.d(shadowDrawable.j, f);
        updatePadding(cardViewHost);
    }

    public final RoundRectDrawableWithShadow getShadowDrawable(CardViewHost cardViewHost) {
        // The host must be a CardView$a whose field a already holds the drawable set by
        // initialize.
        return (RoundRectDrawableWithShadow) ((CardView$a) cardViewHost).a;
    }
}
