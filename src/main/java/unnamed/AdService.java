package unnamed;

import android.content.Context;

/** The ad module as the event tracker reads it: two ad figures added to each tracked event when positive. */
public interface AdService extends AppModule {

    int getPrimaryValue(Context context);

    int getSecondaryValue(Context context);
}
