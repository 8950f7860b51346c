package com.weldetra.android.eve.model.quiz;

import com.weldetra.android.trion.rest.JsonResponse;

/**
 * Share fields are read alongside the response fields inherited from JsonResponse.
 */
public class QuizShare extends JsonResponse {

  /* Subject of share */
  public String subject;

  /* Publish url */
  public String link;

  /* Item that was shared */
  public String item;

  /* Type of share */
  public String type;

  public String getItem() {
    return item;
  }

  public String getLink() {
    return link;
  }

  public String getSubject() {
    return subject;
  }

  public String getType() {
    return type;
  }
}
