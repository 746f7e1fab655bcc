/*
 * Holds a possibly null Fragment and tag, both fixed at construction; the masked constructor
 * replaces the arguments its bits select with null, then delegates to the two-argument one.
 */
package ir.co.lanraro.cyvaria.insurance.args;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragmentArgs {
   private final Fragment fragment;
   private final String tag;

   public FragmentArgs() {
      // Mask 3 sets both bits, so this form leaves both fields null.
      this((Fragment)null, (String)null, 3, (DefaultConstructorMarker)null);
   }

   public FragmentArgs(Fragment fragment, String tag) {
      this.fragment = fragment;
      this.tag = tag;
   }

   // Bit 1 of the mask drops the fragment, bit 2 drops the tag.
   public FragmentArgs(Fragment fragment, String tag, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : fragment, (mask & 2) != 0 ? null : tag);
   }

   public Fragment getFragment() {
      return this.fragment;
   }

   public String getTag() {
      return this.tag;
   }
}
