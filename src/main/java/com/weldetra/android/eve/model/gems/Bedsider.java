package com.weldetra.android.eve.model.gems;

import com.weldetra.android.eve.db.model.DailyTopic;
import com.weldetra.android.eve.gems.GemType;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.trion.data.UnStripable;

/**
 * A bedsider contains essentially a topic.
 */
public class Bedsider extends UnStripable {

  /**
   * @param read true if not to be marked unread, false otherwise
   * @return the daily topic for this bedsider
   */
  public DailyTopic generatDailyTopic(boolean read) {
    DailyTopic dailyTopic = new DailyTopic();
    dailyTopic.setDate(date);
    dailyTopic.setTopicId(getTopic().getId());
    // The type is stored as the enum ordinal, so reordering GemType constants changes what
    // existing rows mean.
    dailyTopic.setType(GemType.BEDSIDER.ordinal());
    // Stored inverted: unread is 1 when the caller says the topic is not yet read, 0 when it is
    // read.
    dailyTopic.setUnread(read ? 0 : 1);
    return dailyTopic;
  }

  public String getDate() {
    return date;
  }

  public String getLanguage() {
    return language;
  }

  public Topic getTopic() {
    return topic;
  }

  public String date;

  public String language;

  public Topic topic;
}
