/*
 * Checks that three model types survive being put into an Intent as parcelable extras, flattened
 * into a Parcel and rebuilt. roundTrip writes the intent, rewinds the parcel and reads a fresh
 * Intent from it, so every assertion reads from the rebuilt copy. The test builds one of each
 * model, sends all three in a single intent and compares selected list and scalar fields.
 */
package com.galsara.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.galsara.live.tv.model.ChannelModelClass;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.model.UserModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {
    private static Intent roundTrip(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // writeToParcel leaves the read/write position at the end of the data, so it must be
        // rewound to zero before createFromParcel reads anything back.
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is not read again after createFromParcel, so it is returned to the pool here.
        parcel.recycle();
        // The extras bundle is read lazily, and unparcelling the app's model classes needs a class
        // loader that can find them.
        back.setExtrasClassLoader(ModelParcelTest.class.getClassLoader());
        return back;
    }

    @Test
    public void modelsComeBackWholeFromAnIntent() {
        List<String> names = Arrays.asList("DD News", "Sansad TV");
        ChannelModelClass channels = new ChannelModelClass(names, Arrays.asList("https://a/x.m3u8", "https://b/y"), Arrays.asList("HD", "SD"));
        MovieModel movie = new MovieModel("river song", Arrays.asList("River Song"), Arrays.asList("drama"), Arrays.asList("Drama"),
                Arrays.asList("01/01/2026 • 1h 20m"), Arrays.asList("a film"), Arrays.asList("c1"), Arrays.asList("+915550000001"),
                Arrays.asList("https://m/v.mp4"), Arrays.asList("7"), Arrays.asList("0"), Arrays.asList("Free"), "Season 1", true);
        UserModel user = new UserModel("p1", "Asha", "+915550000001", "Female", "21", "", Arrays.asList("c1"), "dev", "99",
                "31/12/2026", "u1", "t", Arrays.asList("c1"), Arrays.asList("c1"), Arrays.asList("1200"));

        // All three models travel under different keys in one intent, so the test also shows that
        // one model's data does not spill into another's.
        Intent intent = roundTrip(new Intent().putExtra("modelClass", channels).putExtra("movieModel", movie).putExtra("userModel", user));

        ChannelModelClass channelsBack = intent.getParcelableExtra("modelClass");
        assertEquals(names, channelsBack.getChannelNameList());
        // Checking the second element of each list shows that order survives the round trip, not
        // just the first entry.
        assertEquals("https://b/y", channelsBack.getChannelUrlsList().get(1));
        assertEquals("SD", channelsBack.getQualityList().get(1));
        MovieModel movieBack = intent.getParcelableExtra("movieModel");
        assertEquals("river song", movieBack.getSearchTerm());
        assertEquals("Season 1", movieBack.getSeasonName());
        assertEquals(Arrays.asList("Free"), movieBack.getFreePaid());
        assertEquals(Arrays.asList("https://m/v.mp4"), movieBack.getMovieUrl());
        // The boolean is the constructor's last argument, after all the lists, so reading it back
        // intact shows the whole parcel was consumed in step.
        assertTrue(movieBack.isEducationVideo());
        UserModel userBack = intent.getParcelableExtra("userModel");
        assertEquals("+915550000001", userBack.getMobileNo());
        assertEquals("31/12/2026", userBack.getValidity());
        assertEquals(Arrays.asList("1200"), userBack.getWatchedDurationList());
    }
}
