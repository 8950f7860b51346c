/*
 * Classifies an author by numeric rank, pairing each type with a background and a badge drawable.
 * fromRank turns a rank and a premium flag into a type by exact rank match; normal authors carry 0
 * for both resources.
 */
package com.weldetra.android.video

import com.weldetra.android.prime.R

enum class AuthorType(val rank: Int, val backgroundRes: Int, val badgeRes: Int) {
    /**
     * Rank -1 is never matched by fromRank, so this type comes only from the premium flag.
     */
    TYPE_PREMIUM(-1, R.drawable.d, R.drawable.x),//premium user
    TYPE_ADMIN(3, R.drawable.a, R.drawable.u),//staff
    TYPE_NORMAL(10, 0, 0),//normal user
    TYPE_FORUM_ADMIN(11, R.drawable.a, R.drawable.u),//forum admin
    TYPE_FORUM_AMBASSADOR(12, R.drawable.b, R.drawable.v),//forum ambassador
    TYPE_FORUM_EXPERT(16, R.drawable.c, R.drawable.w),//forum expert
    TYPE_FORUM_STAFF(17, R.drawable.e, R.drawable.y),//forum staff
    TYPE_FORUM_VERIFIED(18, R.drawable.f, R.drawable.z);//forum verified

    companion object {
        fun fromRank(rank: Int, isPremium: Boolean): AuthorType {
            return when {
                rank == AuthorType.TYPE_ADMIN.rank -> AuthorType.TYPE_ADMIN
                rank == AuthorType.TYPE_FORUM_ADMIN.rank -> AuthorType.TYPE_FORUM_ADMIN
                rank == AuthorType.TYPE_FORUM_AMBASSADOR.rank -> AuthorType.TYPE_FORUM_AMBASSADOR
                rank == AuthorType.TYPE_FORUM_EXPERT.rank -> AuthorType.TYPE_FORUM_EXPERT
                rank == AuthorType.TYPE_FORUM_STAFF.rank -> AuthorType.TYPE_FORUM_STAFF
                rank == AuthorType.TYPE_FORUM_VERIFIED.rank -> AuthorType.TYPE_FORUM_VERIFIED
                // Premium applies only on top of rank 10: rank 3 with isPremium true still gives
                // TYPE_ADMIN, while rank 10 gives TYPE_PREMIUM.
                rank == AuthorType.TYPE_NORMAL.rank && isPremium -> AuthorType.TYPE_PREMIUM
                else -> AuthorType.TYPE_NORMAL
            }
        }
    }
}
