/*
 * Checks RobotoApplication's low-RAM rule through Robolectric's ActivityManager shadow. With the
 * system flag off, a device with under 1024 MB of total memory counts as low-RAM. When the flag is
 * on, the device counts as low-RAM even with 2048 MB and a memory class of 256. The memory class
 * is also reported as the available memory in MB.
 */
package com.brinozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

@RunWith(RobolectricTestRunner.class)
public class RobotoApplicationTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shadow lets each case set the memory class, the low-RAM flag and the total memory.
     */
    private final ShadowActivityManager manager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));

    @Test
    public void lowRamRule() {
        assertTrue(lowRam(64, false, 768));    // under 1024 MB of RAM
        // 2048 MB with the flag off is not low-RAM, even with a small memory class of 32.
        assertFalse(lowRam(32, false, 2048));  // the system's flag replaces the memory-class rule
        // Reports the memory class set by the last call, 32.
        assertEquals(32, RobotoApplication.getAvailableMemoryInMB());
        assertTrue(lowRam(256, true, 2048));   // the system says so
    }

    private boolean lowRam(int memoryClass, boolean systemFlag, long totalMb) {
        manager.setMemoryClass(memoryClass);
        manager.setIsLowRamDevice(systemFlag);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Converts MB to bytes: 2048 × 1048576 = 2147483648.
        info.totalMem = totalMb * 1048576L;
        manager.setMemoryInfo(info);
        // Must run after the shadow values are set, since isLowRamDevice returns what this call
        // computed.
        RobotoApplication.initAppMemoryInfo(app);
        return RobotoApplication.isLowRamDevice();
    }
}
