/*
 * Seven empty subclasses, one for each placement, each taking all its behaviour from its
 * notification parent. A change to a parent therefore reaches every placement built on it, while
 * any one placement can override members on its own class.
 */
package com.weldetra.android.eve.ui.ads

/*
 * The Nativo templates of the home feed, its inline slot, the insights list and the gem pages'
 * standard display: the same views as the notification templates.
 */

class EveHomeNtvNativeAd : EveNotificationNtvNativeAd()

class EveHomeNtvNativeVideo : EveNotificationNtvNativeVideo()

class EveHomeInlineNtvNativeAd : EveNotificationNtvNativeAd()

class EveHomeInlineNtvNativeVideo : EveNotificationNtvNativeVideo()

class EveInsightNtvNativeAd : EveNotificationNtvNativeAd()

class EveInsightNtvNativeVideo : EveNotificationNtvNativeVideo()

class EveGemNtvStandard : EveNotificationNtvStandard()
