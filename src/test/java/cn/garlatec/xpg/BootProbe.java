package cn.garlatec.xpg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BootProbe {
    @Test
    public void boots() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("ACTIVITY " + a);
    }
}
