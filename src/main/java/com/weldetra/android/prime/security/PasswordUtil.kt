package com.weldetra.android.prime.security

import kotlin.text.Regex

/**
 * Contains helper methods related to passwords.
 */
object PasswordUtil {
  /**
   * Order matters: checkPassword reads these by index 0 to 4.
   */
  val rules =
      listOf("8 characters or longer,", "upper-case letter,", "lower-case letter,", "numeric," , "special character (e.g. @&$!) ")

  /**
   * A utility method for validating a password string against the password security rules.
   *
   * @param password the password string that need validation.
   * @return a pair of the failed rules and the passed rules.
   */
  fun checkPassword(password: String): Pair<List<String>, List<String>> {
    val passed = mutableListOf<String>()
    val failed = mutableListOf<String>()

    // Length is measured after trimming, so "  abcdefg " counts as 7 and fails. The other checks
    // use the untrimmed string.
    if (password.trim().length < 8) {
      failed += rules[0]
    } else {
      passed += rules[0]
    }

    if (Regex("[A-Z]").find(password) == null) {
      failed += rules[1]
    } else {
      passed += rules[1]
    }

    if (Regex("[a-z]").find(password) == null) {
      failed += rules[2]
    } else {
      passed += rules[2]
    }

    if (Regex("[0-9]").find(password) == null) {
      failed += rules[3]
    } else {
      passed += rules[3]
    }

    // Any character that is not an ASCII letter, digit or whitespace counts, e.g. "_" or "é".
    if (Regex("[^A-Za-z0-9\\s]").find(password) == null) {
      failed += rules[4]
    } else {
      passed += rules[4]
    }

    // Failed rules come first. Each rule lands in exactly one of the two lists.
    return Pair(failed, passed)
  }
}
