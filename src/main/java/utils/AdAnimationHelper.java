/*
 * Holds two unrelated helpers. One decides, from runtime flags and cached ad settings, whether a
 * real app-open loader is built. The other plays a list of animators together, with a silent
 * animator that spans the longest of them.
 */
package utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;

import com.google.android.gms.ads.internal.util.n_2;
import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.km;
import com.google.android.gms.internal.ads.xh;
import com.google.android.gms.internal.ads.zm;

import java.util.List;

import adruntime.AdRuntime;
import ads.AdExecutors;
import ads.AdSettings;
import ads.BaseAd;
import ads.ComponentBundle;
import ads.ComponentFactory;
import ads.ComponentLoader;
import ads.Flag;
import ads.FlagStore;
import ads.Flags;
import ads.ListenerRelay;
import ads.RequestComponent;
import ads.RequestLoader;
import ads.RequestParams;

public class AdAnimationHelper {

    public static <AppOpenAdRequestComponent extends RequestComponent<AppOpenAd>, AppOpenAd extends BaseAd> RequestLoader<AppOpenAdRequestComponent, AppOpenAd> createAppOpenLoader(Context context, RequestParams params, ComponentFactory factory) {
        // When settingsWithoutLock is set, the settings come from f() directly. Otherwise field l
        // is read while holding the monitor of field a on the same supplied object.
        Flag<Boolean> lockFreeFlag = Flags.settingsWithoutLock;
        FlagStore store = FlagStore.INSTANCE;
        boolean withoutLock = store.values.get(lockFreeFlag);
        AdSettings settings;
        if (withoutLock) {
            settings = AdRuntime.instance.utilSupplier.get().f();
        } else {
            n_2 util = AdRuntime.instance.utilSupplier.get();
            synchronized(util.a) {
                settings = util.l;
            }
        }

        boolean appOpenEnabled;
        // Null settings count as app-open disabled.
        if (settings != null && settings.appOpenEnabled) {
            appOpenEnabled = true;
        } else {
            appOpenEnabled = false;
        }

        Flag<Integer> limitFlag = Flags.appOpenLimit;
        int limit = store.values.get(limitFlag);
        boolean createLoader;
        // A loader is built only if appOpenLimit is above 0 and, when appOpenNeedsSettings is set,
        // the settings enable app-open. For example, limit 2 with needs-settings true and null
        // settings gives the fallback.
        if (limit > 0) {
            Flag<Boolean> needsSettingsFlag = Flags.appOpenNeedsSettings;
            if (store.values.get(needsSettingsFlag) && !appOpenEnabled) {
                createLoader = false;
            } else {
                createLoader = true;
            }
        } else {
            createLoader = false;
        }

        if (createLoader) {
            ListenerRelay relay = new ListenerRelay<>();
            ComponentBundle bundle = factory.create(bn.AppOpen, context, params, new xh(relay));
            km loader = new km(new jm());
            return new em(loader, new ComponentLoader(bundle.component, AdExecutors.background), bundle.config, ((zm) bundle.component).b.m, AdExecutors.background);
        } else {
            // Every refusal returns a new jm instance rather than null.
            jm fallback = new jm();
            return fallback;
        }
    }


    /**
     * Inserts into animatorList, so the list must be mutable; a list from Arrays.asList or an
     * unmodifiable list throws UnsupportedOperationException.
     */
    public static void playAllTogether(AnimatorSet animatorSet, List<Animator> animatorList){
        int size = animatorList.size();
        long maxEndDelay = 0;
        for (int index = 0; index < size; index++){
            Animator animator =animatorList.get(index);
            long duration = animator.getDuration();
            long delay = animator.getStartDelay();

            // Tracks the latest end time as duration plus start delay. Durations 300 and 500 with
            // delays 100 and 0 give end times 400 and 500, so the result is 500.
            if(duration + delay > maxEndDelay){
                maxEndDelay = duration + delay;
            }
        }
        // The 0-to-0 ValueAnimator changes no value and lasts as long as the latest-ending
        // animator. An empty list leaves this animator alone, with duration 0.
        Animator delayAnimation = ValueAnimator.ofInt(0,0);
        delayAnimation.setDuration(maxEndDelay);
        animatorList.add(0,delayAnimation);
        animatorSet.playTogether(animatorList);
    }
}
