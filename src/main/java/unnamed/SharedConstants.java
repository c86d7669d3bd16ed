/*
 * Groups named int and String constants into nested interfaces, so callers refer to them as
 * SharedConstants.Group.NAME. Every field is implicitly public, static and final. The int fields
 * are compile-time constants, so their values are copied into each using class at compile time.
 * The String fields come from StringDecoder.decode calls that run when their interface
 * initializes, so they are read at run time and are not inlined. Within a group the ordinal word
 * in a name often differs from the number assigned, so code should rely on the values and not on
 * the names.
 */
package unnamed;

import java.io.File;

public interface SharedConstants {
   /**
    * Set by StringDecoder.decode when SharedConstants initializes. The JVM does that on first
    * access to FIRST, THIRD or SEPARATOR, not when an int constant of a nested interface is read.
    * If decode throws, initialization fails with ExceptionInInitializerError, and later accesses
    * fail with NoClassDefFoundError.
    */
   String FIRST = StringDecoder.decode(new byte[]{},new byte[]{});
   String THIRD = StringDecoder.decode(new byte[]{},new byte[]{});
   /**
    * Copied from File.separator at run time, so it is the platform's name separator ("/" on
    * Unix-like systems, "\" on Windows). It is not a compile-time constant.
    */
   String SEPARATOR = File.separator;

   /**
    * Each nested interface is implicitly public and static and is initialized on its own. The
    * decode calls in one group run only when one of that group's String fields is first read.
    */
   interface Labels {
      String FIRST = StringDecoder.decode(new byte[]{},new byte[]{});
      String SECOND = StringDecoder.decode(new byte[]{},new byte[]{});
   }

   interface Tags {
      String FIRST = StringDecoder.decode(new byte[]{},new byte[]{});
      String SECOND = StringDecoder.decode(new byte[]{},new byte[]{});
   }

   interface Modes {
      /**
       * Int values such as these are inlined into callers when they compile, so changing one needs
       * every class that uses it to be recompiled.
       */
      int SECOND = 2;
      int FIRST = 1;
   }

   interface States {
      int SECOND = 2;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Kinds {
      int FIRST = 1;
   }

   interface Types {
      int SECOND = 2;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Levels {
      int FIFTH = 5;
      int SECOND = 2;
      int SIXTH = 6;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
      /**
       * SEVENTH jumps to 9, so a range check from FIRST to SEVENTH also admits 7 and 8, which have
       * no name in Levels.
       */
      int SEVENTH = 9;
   }

   interface Stages {
      /**
       * Values here are not consecutive: FIFTH is 8 and SIXTH is 12.
       */
      int FIFTH = 8;
      int SECOND = 2;
      int SIXTH = 12;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Phases {
      int FIFTH = 5;
      int SECOND = 2;
      int SIXTH = 6;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
      int SEVENTH = 12;
   }

   interface Statuses {
      int FIFTH = 9;
      int SECOND = 2;
      int SIXTH = 10;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
      int SEVENTH = 8;
   }

   interface Categories {
      /**
       * THIRD is 4 rather than 3, so the three values are distinct powers of two. Any bitwise OR
       * of them gives a distinct number from 0 to 7.
       */
      int SECOND = 2;
      int THIRD = 4;
      int FIRST = 1;
   }

   interface Options {
      /**
       * FIFTH (9) equals FOURTH | FIRST (8 | 1), and SIXTH (12) equals FOURTH | THIRD (8 | 4). A
       * test such as (v & FOURTH) != 0 is therefore true for FOURTH, FIFTH and SIXTH alike.
       */
      int FIFTH = 9;
      int SECOND = 2;
      int SIXTH = 12;
      int FOURTH = 8;
      int THIRD = 4;
      int FIRST = 1;
   }

   interface Styles {
      /**
       * SECOND is -1, the only negative value in Styles. A check such as value > 0 excludes it and
       * keeps FIRST, THIRD and FOURTH.
       */
      @Deprecated
      int SECOND = -1;
      int FOURTH = 2;
      int THIRD = 5;
      int FIRST = 1;
   }

   interface Formats {
      int FIFTH = 8;
      int SECOND = 2;
      int SIXTH = 9;
      int FOURTH = 5;
      int THIRD = 4;
      int FIRST = 1;
      int SEVENTH = 12;
   }

   interface Priorities {
      /**
       * Priorities use 1, 6 and 8, so the next priority cannot be found by adding one.
       */
      int SECOND = 6;
      int THIRD = 8;
      int FIRST = 1;
   }

   interface Sources {
      int SECOND = 2;
      int THIRD = 4;
      int FIRST = 1;
   }

   interface Targets {
      int FIFTH = 5;
      int SECOND = 2;
      int SIXTH = 6;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
      int SEVENTH = 7;
   }

   interface Keys {
      /**
       * These values are fixed once Keys initializes, and every reader shares them because String
       * is immutable.
       */
      String FIRST = StringDecoder.decode(new byte[]{},new byte[]{});
      String SECOND = StringDecoder.decode(new byte[]{},new byte[]{});
      String THIRD = StringDecoder.decode(new byte[]{},new byte[]{});
      String FOURTH = StringDecoder.decode(new byte[]{},new byte[]{});
   }

   interface Names {
      String FIRST = StringDecoder.decode(new byte[]{},new byte[]{});
      String SECOND = StringDecoder.decode(new byte[]{},new byte[]{});
      String THIRD = StringDecoder.decode(new byte[]{},new byte[]{});
   }

   interface Actions {
      int SECOND = 2;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Switches {
      /**
       * Switches alone starts at 0: FIRST is 0 and SECOND is 1.
       */
      int SECOND = 1;
      int FIRST = 0;
   }

   interface Flags {
      int FIRST = 1;
   }

   interface Markers {
      int FIRST = 1;
   }

   interface Events {
      int SECOND = 2;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Results {
      int FIFTH = 5;
      int SECOND = 2;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Orders {
      int SECOND = 2;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Scopes {
      int FIFTH = 5;
      int SECOND = 2;
      int SIXTH = 6;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Policies {
      int SECOND = 2;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Variants {
      int TENTH = 11;
      int FIFTH = 5;
      int SECOND = 2;
      int SIXTH = 6;
      int FOURTH = 4;
      int NINTH = 10;
      int THIRD = 3;
      int EIGHTH = 9;
      int FIRST = 1;
      int SEVENTH = 7;
   }

   interface Channels {
      int SECOND = 2;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Roles {
      int FIFTH = 5;
      int SECOND = 2;
      /**
       * SIXTH is 7 and SEVENTH is 6, so sorting these constants by name and by value gives
       * different orders.
       */
      int SIXTH = 7;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
      int SEVENTH = 6;
   }

   interface Grades {
      int FIFTH = 5;
      int SECOND = 2;
      int SIXTH = 6;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Tiers {
      int FIFTH = 5;
      int SECOND = 2;
      int SIXTH = 6;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Ranks {
      int FIFTH = 5;
      int SECOND = 2;
      int SIXTH = 6;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Directions {
      int SECOND = 2;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Sides {
      int SECOND = 2;
      int FIRST = 1;
   }

   interface Steps {
      int FIFTH = 5;
      int SECOND = 2;
      int FOURTH = 4;
      int THIRD = 3;
      int FIRST = 1;
   }

   interface Commands {
      int TENTH = 9;
      int ELEVENTH = 10;
      /**
       * FIFTH is deprecated and shares the value 5 with SIXTH. An int comparison cannot tell them
       * apart, and the two cannot both be case labels in one switch.
       */
      @Deprecated
      int FIFTH = 5;
      int SECOND = 2;
      int SIXTH = 5;
      int FOURTH = 4;
      int TWELFTH = 11;
      int NINTH = 8;
      @Deprecated
      int THIRD = 3;
      @Deprecated
      int EIGHTH = 7;
      int FIRST = 1;
      int SEVENTH = 6;
   }

   interface Operations {
      int FOURTEENTH = 15;
      int TENTH = 11;
      int ELEVENTH = 12;
      int FIFTH = 5;
      /**
       * Operations start at 2: FIRST is 2, SECOND is 3 and the deprecated THIRD is 9, so no name
       * here maps to 1.
       */
      int SECOND = 3;
      int SIXTH = 6;
      int THIRTEENTH = 14;
      int FOURTH = 4;
      int TWELFTH = 13;
      int NINTH = 10;
      @Deprecated
      int THIRD = 9;
      int EIGHTH = 8;
      int FIRST = 2;
      @Deprecated
      int SEVENTH = 7;
   }

   interface Codes {
      /**
       * Codes spread from 1 to 27 with gaps: 3, 9 to 11, 13, 14, 18, 19 and 24 have no name.
       * SEVENTH is 22, out of step with its neighbours.
       */
      int FOURTEENTH = 21;
      int TENTH = 15;
      int SEVENTEENTH = 25;
      int ELEVENTH = 16;
      int FIFTH = 6;
      int FIFTEENTH = 23;
      int SECOND = 2;
      int SIXTH = 7;
      int THIRTEENTH = 20;
      int FOURTH = 5;
      int TWELFTH = 17;
      int NINTH = 12;
      int SIXTEENTH = 26;
      int THIRD = 4;
      int EIGHTH = 8;
      int FIRST = 1;
      int EIGHTEENTH = 27;
      int SEVENTH = 22;
   }

   interface Errors {
      /**
       * The smallest value is FIRST at 3. The values 4 and 14 to 21 have no name, and SIXTH and
       * TWELFTH (22 and 23) sit well above the rest.
       */
      int TENTH = 12;
      int ELEVENTH = 13;
      int FIFTH = 8;
      int SECOND = 5;
      int SIXTH = 22;
      int FOURTH = 7;
      int TWELFTH = 23;
      int NINTH = 11;
      int THIRD = 6;
      int EIGHTH = 10;
      int FIRST = 3;
      int SEVENTH = 9;
   }

   interface Fields {
      /**
       * Each of these twenty-four String fields is set by its own StringDecoder.decode call.
       * Reading any one of them first initializes Fields, so all twenty-four calls run at that
       * moment.
       */
      String FIRST = StringDecoder.decode(new byte[]{},new byte[]{});
      String SECOND = StringDecoder.decode(new byte[]{},new byte[]{});
      /**
       * THIRD is deprecated but is still computed with the rest, because initializing the
       * interface runs every field initializer in it.
       */
      @Deprecated
      String THIRD = StringDecoder.decode(new byte[]{},new byte[]{});
      String FOURTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String FIFTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String SIXTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String SEVENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String EIGHTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String NINTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String TENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String ELEVENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String TWELFTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String THIRTEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String FOURTEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String FIFTEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String SIXTEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String SEVENTEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String EIGHTEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String NINETEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String TWENTIETH = StringDecoder.decode(new byte[]{},new byte[]{});
      String TWENTY_FIRST = StringDecoder.decode(new byte[]{},new byte[]{});
      String TWENTY_SECOND = StringDecoder.decode(new byte[]{},new byte[]{});
      String TWENTY_THIRD = StringDecoder.decode(new byte[]{},new byte[]{});
      String TWENTY_FOURTH = StringDecoder.decode(new byte[]{},new byte[]{});
   }

   interface Params {
      /**
       * Params initializes on its own, so these two decode calls do not run when Fields or
       * Properties are read.
       */
      String FIRST = StringDecoder.decode(new byte[]{},new byte[]{});
      String SECOND = StringDecoder.decode(new byte[]{},new byte[]{});
   }

   interface Headers {
      String FIRST = StringDecoder.decode(new byte[]{},new byte[]{});
      String SECOND = StringDecoder.decode(new byte[]{},new byte[]{});
   }

   interface Properties {
      /**
       * These eighteen String fields are initialized together, as in Fields. They are not
       * compile-time constants, so they cannot serve as case labels in a switch on a String.
       */
      String FIRST = StringDecoder.decode(new byte[]{},new byte[]{});
      String SECOND = StringDecoder.decode(new byte[]{},new byte[]{});
      String THIRD = StringDecoder.decode(new byte[]{},new byte[]{});
      String FOURTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String FIFTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String SIXTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String SEVENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String EIGHTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String NINTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String TENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String ELEVENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String TWELFTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String THIRTEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String FOURTEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String FIFTEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String SIXTEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String SEVENTEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
      String EIGHTEENTH = StringDecoder.decode(new byte[]{},new byte[]{});
   }
}
