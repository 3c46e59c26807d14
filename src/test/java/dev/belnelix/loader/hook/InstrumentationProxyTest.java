package dev.belnelix.loader.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InstrumentationProxyTest {

    @Test
    public void startLeftByCallbackIsForwardedAndClaimedOneIsDropped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent claimed = new Intent("claimed");
        Intent left = new Intent("left");
        List<Intent> offered = new ArrayList<>();
        InstrumentationProxy.hook(activity, intent -> {
            offered.add(intent);
            return intent == claimed;
        });

        activity.startActivity(claimed);
        activity.startActivity(left);

        assertEquals(2, offered.size());
        assertSame(claimed, offered.get(0));
        assertSame(left, offered.get(1));
        assertEquals("left", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void callbackErrorIsLoggedAndNothingStarts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RuntimeException error = new RuntimeException();
        InstrumentationProxy.hook(activity, intent -> {
            throw error;
        });

        activity.startActivity(new Intent("any"));

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable == error));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
