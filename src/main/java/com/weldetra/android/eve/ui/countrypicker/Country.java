/*
 * Builds a sorted, read-only list of countries from libphonenumber's calling-code table once per
 * process, then looks countries up by ISO code or filters them by a search query. getAllCountries
 * fills the static cache while holding the class lock. getCountryForNameCode and the pickers only
 * read from that cache.
 */
package com.weldetra.android.eve.ui.countrypicker;

import io.michaelrocks.libphonenumber.android.MetadataLoader;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A country of the phone-number pickers: its ISO code, its name and its calling code. */
public class Country {
  private static List<Country> allCountries;

  private final String isoCode;
  private final String phoneCode;
  private final String name;

  public Country(String isoCode, String phoneCode, String name) {
    this.isoCode = isoCode;
    this.phoneCode = phoneCode;
    this.name = name;
  }

  /**
   * Every region of libphonenumber's calling-code table, by name. Only the table is read, so the
   * loader of the full metadata is never asked.
   */
  public static synchronized List<Country> getAllCountries() {
    if (allCountries == null) {
      PhoneNumberUtil util = PhoneNumberUtil.createInstance((MetadataLoader) name -> null);
      List<Country> countries = new ArrayList<>();
      for (int code : util.getSupportedCallingCodes()) {
        for (String region : util.getRegionCodesForCountryCode(code)) {
          // Only two-character codes that start with a letter pass, such as "GB"; a
          // three-character code fails the length test and gets no entry.
          if (region.length() == 2 && Character.isLetter(region.charAt(0))) {
            // A region that shares a calling code gets its own entry with the same phoneCode, so
            // US and CA both carry "1". The name is the region's display name in the default
            // locale.
            countries.add(new Country(region.toLowerCase(Locale.US), String.valueOf(code),
                new Locale("", region).getDisplayCountry()));
          }
        }
      }
      // Sorting by display name, ignoring case, happens only on the first call, so a later locale
      // change keeps the cached names and order.
      Collections.sort(countries, (a, b) -> a.name.compareToIgnoreCase(b.name));
      allCountries = Collections.unmodifiableList(countries);
    }
    return allCountries;
  }

  /**
   * This is a linear, case-insensitive scan, so "US" and "us" find the same entry; an unknown or
   * null code returns null.
   */
  public static Country getCountryForNameCode(String nameCode) {
    for (Country country : getAllCountries()) {
      if (country.isoCode.equalsIgnoreCase(nameCode)) {
        return country;
      }
    }
    return null;
  }

  public String getIsoCode() {
    return isoCode;
  }

  public String getPhoneCode() {
    return phoneCode;
  }

  public String getName() {
    return name;
  }

  /** True when the lower-case query is part of the name, the ISO code or the calling code. */
  public boolean matchesQuery(String query) {
    // The name is lower-cased here but the query is not, so callers must pass it in lower case.
    // For example, "de" matches by ISO code, and "49" matches by calling code.
    return query.isEmpty() || name.toLowerCase().contains(query) || isoCode.contains(query)
        || phoneCode.contains(query);
  }
}
