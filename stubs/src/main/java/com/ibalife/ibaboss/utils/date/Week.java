// Stand-in for the ibalife utility library (com.ibalife.ibaboss): Week, the days of the week.
package com.ibalife.ibaboss.utils.date;

public enum Week {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
