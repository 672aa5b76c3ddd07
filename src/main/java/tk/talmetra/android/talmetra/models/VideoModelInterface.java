/*
 * A common read-only view of a video's title, date, duration, description, image, author, view
 * count, link and id. Implementations must also be Serializable.
 */
package tk.talmetra.android.talmetra.models;

import android.content.Context;

import java.io.Serializable;

public interface VideoModelInterface extends Serializable {

    String getTitleString();

    String getDate(Context context);

    String getDurationString();

    String getDesc();

    String getImageURLString();

    String getAuthorName();

    String getViewsCountString();

    String getURLString();

    String getVideoModelId();
}
