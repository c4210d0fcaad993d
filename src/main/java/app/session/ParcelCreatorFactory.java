/*
 * One Parcelable.Creator class serves several model types, with kind picking which: 11 article, 12
 * channel, 13 movie, 14 news, and any other value user. createFromParcel and newArray switch on
 * the same values, so a creator built with a given kind always yields objects and arrays of one
 * type.
 */
package app.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.galsara.live.tv.model.ArticleModel;
import com.galsara.live.tv.model.ChannelModelClass;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.model.NewsModel;
import com.galsara.live.tv.model.UserModel;

public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 11:
                return new ArticleModel(in);
            case 12:
                return new ChannelModelClass(in);
            case 13:
                return new MovieModel(in);
            case 14:
                return new NewsModel(in);
            // The default covers every kind other than 11 to 14; for example, kind 0 or 15
            // produces a UserModel.
            default:
                return new UserModel(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 11:
                return new ArticleModel[size];
            case 12:
                return new ChannelModelClass[size];
            case 13:
                return new MovieModel[size];
            case 14:
                return new NewsModel[size];
            default:
                return new UserModel[size];
        }
    }
}
