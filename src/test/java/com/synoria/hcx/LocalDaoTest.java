package com.synoria.hcx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.synoria.hcx.utils.LocalDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDaoTest {
    @Test
    public void firstFlagIsKeptOnceSet() {
        LocalDao dao = new LocalDao(RuntimeEnvironment.getApplication());
        assertFalse(dao.getIsFirst());
        dao.setIsFirst();
        assertTrue(new LocalDao(RuntimeEnvironment.getApplication()).getIsFirst());
    }
}
