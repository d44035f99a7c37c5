package com.ixtafen.lib.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtafen.lib.config.abtest.config.ABConfig;
import com.ixtafen.lib.config.abtest.config.ABPlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ExecutorHolder;
import unnamed.PreferenceCache;

// its own sandbox: the A/B state and the preference caches are statics that other tests fill
@Config(instrumentedPackages = "com.ixtafen.lib.config")
@RunWith(RobolectricTestRunner.class)
public class IxtafenABTestTest {
    @Before
    public void startFresh() throws Exception {
        reload();
    }

    @Test
    public void chosenPlanSurvivesAReload() throws Exception {
        assertTrue(IxtafenABTest.addTest(test("color", 1, 1)));
        String plan = IxtafenABTest.getPlanName("color");
        String value = IxtafenABTest.getString("color_value", null);
        assertEquals("color_" + plan, value);

        reload();
        // the stored choice is back: the test is not joined again and reads give the same plan
        assertFalse(IxtafenABTest.addTest(test("color", 1, 1)));
        assertEquals(plan, IxtafenABTest.getPlanName("color"));
        assertEquals(value, IxtafenABTest.getString("color_value", null));
    }

    @Test
    public void weightsDecideThePlan() {
        ABConfig config = test("size", 1, 0, 2);
        int[] chosen = new int[3];
        for (int i = 0; i < 3000; i++) {
            chosen[IxtafenABTest.selectPlan(config).position]++;
        }
        assertEquals(0, chosen[1]);
        // plan C weighs twice plan A: about 2000 of 3000
        assertTrue(chosen[2] > 1800 && chosen[2] < 2200);
    }

    @Test
    public void anInvalidTestStaysInvalidAfterAReload() throws Exception {
        IxtafenABTest.createInvalidABTest("speed", Arrays.asList("slow", "fast"));
        reload();
        // its value is kept, but it counts toward no cap and tags no event
        assertTrue(Arrays.asList("slow", "fast").contains(IxtafenABTest.getHistory("speed").parameterMap.get("speed")));
        assertFalse(IxtafenABTest.canTest("speed"));
        assertEquals(0, IxtafenABTest.countValid());
    }

    /** A test whose plan i sets name_value to name_<letter of i>, with the given weights. */
    private static ABConfig test(String name, int... weights) {
        ABConfig config = new ABConfig();
        config.name = name;
        config.data = null;
        List<ABPlan> plans = new ArrayList<>();
        for (int i = 0; i < weights.length; i++) {
            ABPlan plan = new ABPlan();
            plan.weight = weights[i];
            plan.parameter.put(name + "_value", name + "_" + IxtafenABTest.getPlanLetter(i));
            plans.add(plan);
        }
        config.setData(plans);
        return config;
    }

    /** Drops the in-memory state, as a new start of the app would, and loads the stored history. */
    private static void reload() throws Exception {
        if (ExecutorHolder.executor != null) {
            ExecutorHolder.executor.submit(() -> { }).get();
        }
        IxtafenABTest.abHistory = null;
        IxtafenABTest.parameterHistory = null;
        IxtafenABTest.parameterCache = null;
        IxtafenABTest.forcedValues = null;
        IxtafenABTest.testConfig.abList.clear();
        IxtafenABTest.initialized.set(false);
        PreferenceCache.instances.clear();
        IxtafenABTest.init(RuntimeEnvironment.getApplication(), false);
        for (int i = 0; i < 500 && !IxtafenABTest.isInit(); i++) {
            Thread.sleep(10);
        }
        assertTrue(IxtafenABTest.isInit());
    }
}
