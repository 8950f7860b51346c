/*
 * Builds the fixed catalogue of daily-log questions and answers as static constants. Each
 * DailyLogItem pairs a numeric id string, a label and a drawable, and each DailyLogItemCategory
 * groups items under a prompt, a boolean flag, a category id string and a name. allCategories
 * fixes the order that both log adapters use as a category index, so a position in that array is
 * the row index passed between them. Every field is static final and built once when the class
 * initialises. Each category names items declared above it, and Java rejects a simple-name
 * reference to a static field declared further down.
 */
package com.weldetra.android.eve.ui.log;

import com.weldetra.android.eve.R;

public class DailyLogItems {

  /**
   * Item ids restart at "1" in every category, so an id names an answer only together with its
   * category. The items adapter turns these strings into ints with Integer.valueOf, so they must
   * stay plain decimal numbers or binding a row throws NumberFormatException.
   */
  public static final DailyLogItem taken = new DailyLogItem("1", "Taken", R.drawable.log_taken);
  public static final DailyLogItem late = new DailyLogItem("2", "Late", R.drawable.log_late);
  public static final DailyLogItem missed = new DailyLogItem("3", "Missed", R.drawable.log_missed);
  public static final DailyLogItem doubledUp = new DailyLogItem("4", "Doubled Up", R.drawable.log_doubled_up);

  /**
   * The array order is the left-to-right order of the row. In this first category the ids happen
   * to run 1 to 4 in the same order, but most categories below do not keep that match.
   */
  public static final DailyLogItemCategory pillCategory = new DailyLogItemCategory(
      "Did you take your pill?", false, "13", "Pill",
      new DailyLogItem[]{taken, late, missed, doubledUp}
  );

  public static final DailyLogItem withCondom = new DailyLogItem("1", "With Condom", R.drawable.log_with_condom);
  public static final DailyLogItem withoutCondom = new DailyLogItem("2", "Without Condom", R.drawable.log_without_condom);
  public static final DailyLogItem bananaFree = new DailyLogItem("3", "Banana Free", R.drawable.log_banana_free);
  /**
   * makeoutSesh keeps id "6" while sitting fourth in the row, ahead of allMe ("4") and nope ("5").
   * Display position and id therefore differ, and stored answers are matched by id, not by index.
   */
  public static final DailyLogItem makeoutSesh = new DailyLogItem("6", "Makeout Sesh", R.drawable.log_makeout_sesh);
  public static final DailyLogItem allMe = new DailyLogItem("4", "All Me", R.drawable.log_all_me);
  public static final DailyLogItem nope = new DailyLogItem("5", "Nope", R.drawable.log_nope);

  /**
   * The third string differs across all thirteen categories, taking each value from "1" to "13"
   * once, so it separates categories whose item ids overlap.
   */
  public static final DailyLogItemCategory sexCategory = new DailyLogItemCategory(
      "Did you get some?", false, "3", "Sex",
      new DailyLogItem[]{withCondom, withoutCondom, bananaFree, makeoutSesh, allMe, nope}
  );

  /**
   * These three answers reuse ids "1" to "3", the same strings as the first three sex answers, and
   * only the category tells them apart.
   */
  public static final DailyLogItem mindblowing = new DailyLogItem("1", "Mindblowing", R.drawable.log_mindblowing);
  public static final DailyLogItem prettyGood = new DailyLogItem("2", "Pretty Good", R.drawable.log_pretty_good);
  public static final DailyLogItem ehh = new DailyLogItem("3", "Ehh...", R.drawable.log_ehh);

  public static final DailyLogItemCategory sexQualityCategory = new DailyLogItemCategory(
      "How was it?", false, "5", "Sex Quality",
      new DailyLogItem[]{mindblowing, prettyGood, ehh}
  );

  public static final DailyLogItem yasss = new DailyLogItem("1", "YASSS", R.drawable.log_yasss);
  public static final DailyLogItem no = new DailyLogItem("2", "No", R.drawable.log_no);
  public static final DailyLogItem fakedIt = new DailyLogItem("3", "Faked It...", R.drawable.log_faked_it);

  /**
   * The name "Sex Quality" is also used by sexQualityCategory above, so the name alone does not
   * separate the two; their id strings "5" and "11" do.
   */
  public static final DailyLogItemCategory orgasmCategory = new DailyLogItemCategory(
      "Did you orgasm?", false, "11", "Sex Quality",
      new DailyLogItem[]{yasss, no, fakedIt}
  );

  /**
   * Emotion ids are scattered, for example calm "5", tired "12" and frisky "4". frisky sits last
   * in the array, and that last entry is the one the items adapter leaves out for this row.
   */
  public static final DailyLogItem happy = new DailyLogItem("1", "Happy", R.drawable.log_happy);
  public static final DailyLogItem emotional = new DailyLogItem("2", "Emotional", R.drawable.log_emotional);
  public static final DailyLogItem stressed = new DailyLogItem("3", "Stressed", R.drawable.log_stressed);
  public static final DailyLogItem calm = new DailyLogItem("5", "Calm", R.drawable.log_calm);
  public static final DailyLogItem tired = new DailyLogItem("12", "Tired", R.drawable.log_tired);
  public static final DailyLogItem inLove = new DailyLogItem("15", "In Love", R.drawable.log_in_love);
  public static final DailyLogItem angry = new DailyLogItem("11", "Angry", R.drawable.log_angry);
  public static final DailyLogItem sad = new DailyLogItem("10", "Sad", R.drawable.log_sad);
  public static final DailyLogItem energetic = new DailyLogItem("6", "Energetic", R.drawable.log_energetic);
  public static final DailyLogItem confident = new DailyLogItem("7", "Confident", R.drawable.log_confident);
  public static final DailyLogItem motivated = new DailyLogItem("8", "Motivated", R.drawable.log_motivated);
  public static final DailyLogItem excited = new DailyLogItem("9", "Excited", R.drawable.log_excited);
  public static final DailyLogItem anxious = new DailyLogItem("13", "Anxious", R.drawable.log_anxious);
  public static final DailyLogItem fomo = new DailyLogItem("14", "FOMO", R.drawable.log_fomo);
  public static final DailyLogItem frisky = new DailyLogItem("4", "Frisky", R.drawable.log_frisky);

  /**
   * Fifteen answers in one row. This category sits at index 4 of allCategories, the index
   * DailyLogItemsAdapter.getItemCount tests, so moving it changes which row loses its last item.
   */
  public static final DailyLogItemCategory emotionsCategory = new DailyLogItemCategory(
      "How are you feeling?", true, "1", "Emotions",
      new DailyLogItem[]{happy, emotional, stressed, calm, tired, inLove, angry,
      sad, energetic, confident, motivated, excited, anxious, fomo, frisky}
  );

  /**
   * unclear and otherReason are separate answers with ids "7" and "8", even though both read as
   * catch-alls.
   */
  public static final DailyLogItem loveLife = new DailyLogItem("1", "Love Life", R.drawable.log_love_life);
  public static final DailyLogItem friends = new DailyLogItem("2", "Friends", R.drawable.log_friends);
  public static final DailyLogItem family = new DailyLogItem("3", "Family", R.drawable.log_family);
  public static final DailyLogItem school = new DailyLogItem("4", "School", R.drawable.log_school);
  public static final DailyLogItem work = new DailyLogItem("5", "Work", R.drawable.log_work);
  public static final DailyLogItem pms = new DailyLogItem("6", "PMS", R.drawable.log_pms);
  public static final DailyLogItem unclear = new DailyLogItem("7", "Unclear", R.drawable.log_unclear);
  public static final DailyLogItem otherReason = new DailyLogItem("8", "Other", R.drawable.log_other_reason);

  public static final DailyLogItemCategory emotionReasonCategory = new DailyLogItemCategory(
      "Why are you feeling this way?", true, "9", "Emotion Reason",
      new DailyLogItem[]{loveLife, friends, family, school, work, pms, unclear, otherReason}
  );

  public static final DailyLogItem doMeNow = new DailyLogItem("1", "DO ME NOW", R.drawable.log_do_me_now);
  public static final DailyLogItem imDown = new DailyLogItem("2", "I'm down", R.drawable.log_im_down);
  public static final DailyLogItem mia = new DailyLogItem("3", "MIA", R.drawable.log_mia);

  public static final DailyLogItemCategory sexDriveCategory = new DailyLogItemCategory(
      "Sex drive status?", false, "10", "Sex Drive",
      new DailyLogItem[]{doMeNow, imDown, mia}
  );

  /**
   * Symptom ids do not follow the row order: cramps "1", tenderBreasts "4", acne "5", then
   * headache "2". Lookups must go by id.
   */
  public static final DailyLogItem cramps = new DailyLogItem("1", "Cramps", R.drawable.log_cramps);
  public static final DailyLogItem tenderBreasts = new DailyLogItem("4", "Tender Breasts", R.drawable.log_tender_breasts);
  public static final DailyLogItem acne = new DailyLogItem("5", "Acne", R.drawable.log_acne);
  public static final DailyLogItem headache = new DailyLogItem("2", "Headache", R.drawable.log_headache);
  public static final DailyLogItem bloating = new DailyLogItem("3", "Bloating", R.drawable.log_bloating);
  public static final DailyLogItem fatigue = new DailyLogItem("6", "Fatigue", R.drawable.log_fatigue);
  public static final DailyLogItem backPain = new DailyLogItem("11", "Back Pain", R.drawable.log_back_pain);
  public static final DailyLogItem diarrhea = new DailyLogItem("12", "Diarrhea", R.drawable.log_diarrhea);
  public static final DailyLogItem superHungry = new DailyLogItem("8", "Super Hungry", R.drawable.log_super_hungry);
  public static final DailyLogItem nausea = new DailyLogItem("7", "Nausea", R.drawable.log_nausea);
  public static final DailyLogItem constipation = new DailyLogItem("9", "Constipation", R.drawable.log_constipation);
  public static final DailyLogItem sick = new DailyLogItem("10", "Sick", R.drawable.log_sick);

  public static final DailyLogItemCategory symptomsCategory = new DailyLogItemCategory(
      "Experiencing any symptoms?", true, "2", "Symptoms",
      new DailyLogItem[]{cramps, tenderBreasts, acne, headache, bloating, fatigue, backPain, diarrhea, superHungry,
      nausea, constipation, sick}
  );

  /**
   * Flow ids descend along the row: light is "4" and crimeScene "1", so sorting answers by id
   * reverses the displayed order.
   */
  public static final DailyLogItem light = new DailyLogItem("4", "Light", R.drawable.log_light);
  public static final DailyLogItem medium = new DailyLogItem("3", "Medium", R.drawable.log_medium);
  public static final DailyLogItem heavy = new DailyLogItem("2", "Heavy", R.drawable.log_heavy);
  public static final DailyLogItem crimeScene = new DailyLogItem("1", "Crime Scene", R.drawable.log_crime_scene);

  /**
   * The flag argument is true for six categories (emotions, emotion reason, symptoms, vaginal
   * symptoms, exercise, indulge) and false for the other seven, including this one.
   */
  public static final DailyLogItemCategory flowCategory = new DailyLogItemCategory(
      "How heavy is your flow?", false, "8", "Flow",
      new DailyLogItem[]{light, medium, heavy, crimeScene}
  );

  public static final DailyLogItem whiteDischarge = new DailyLogItem("1", "White Discharge", R.drawable.log_white_discharge);
  public static final DailyLogItem clearDischarge = new DailyLogItem("2", "Clear Discharge", R.drawable.log_clear_discharge);
  public static final DailyLogItem spotting = new DailyLogItem("3", "Spotting", R.drawable.log_spotting);

  public static final DailyLogItemCategory dischargeCategory = new DailyLogItemCategory(
      "Did you have any discharge?", false, "4", "Discharge",
      new DailyLogItem[]{whiteDischarge, clearDischarge, spotting}
  );

  public static final DailyLogItem painWhenPeeing = new DailyLogItem("1", "Pain When Peeing", R.drawable.log_pain_when_peeing);
  public static final DailyLogItem funkySmell = new DailyLogItem("2", "Funky Smell", R.drawable.log_funky_smell);
  public static final DailyLogItem weirdDischarge = new DailyLogItem("3", "Weird Discharge", R.drawable.log_weird_discharge);
  public static final DailyLogItem itchiness = new DailyLogItem("4", "Itchiness", R.drawable.log_itchiness);

  public static final DailyLogItemCategory vaginalSymptomsCategory = new DailyLogItemCategory(
      "Anything off down there?", true, "12", "Vaginal Symptoms",
      new DailyLogItem[]{painWhenPeeing, funkySmell, weirdDischarge, itchiness}
  );

  /**
   * otherExercise shares the label "Other" with otherReason, but they are separate objects with
   * their own icons and categories, so a label never identifies an answer.
   */
  public static final DailyLogItem cardio = new DailyLogItem("1", "Cardio", R.drawable.log_cardio);
  public static final DailyLogItem yogaPilates = new DailyLogItem("2", "Yoga/Pilates", R.drawable.log_yoga_pilates);
  public static final DailyLogItem toning = new DailyLogItem("3", "Toning", R.drawable.log_toning);
  public static final DailyLogItem otherExercise = new DailyLogItem("4", "Other", R.drawable.log_other_exercise);

  public static final DailyLogItemCategory exerciseCategory = new DailyLogItemCategory(
      "Did you exercise?", true, "6", "Exercise",
      new DailyLogItem[]{cardio, yogaPilates, toning, otherExercise}
  );

  public static final DailyLogItem sweets = new DailyLogItem("1", "Sweets", R.drawable.log_sweets);
  public static final DailyLogItem saltySnacks = new DailyLogItem("2", "Salty Snacks", R.drawable.log_salty_snacks);
  public static final DailyLogItem alcohol = new DailyLogItem("3", "Alcohol", R.drawable.log_alcohol);

  public static final DailyLogItemCategory indulgeCategory = new DailyLogItemCategory(
      "Did you indulge?", true, "7", "Indulge",
      new DailyLogItem[]{sweets, saltySnacks, alcohol}
  );

  /**
   * The order here defines every category index used elsewhere: 0 pill, 1 sex, 4 emotions, 8 flow,
   * 12 indulge. Hidden-row numbers, the disabled row and DailyLogRowsAdapter.toRowIndex results
   * all index this array. Inserting or reordering entries shifts each of them.
   */
  public static final DailyLogItemCategory[] allCategories = {
      pillCategory,
      sexCategory,
      sexQualityCategory,
      orgasmCategory,
      emotionsCategory,
      emotionReasonCategory,
      sexDriveCategory,
      symptomsCategory,
      flowCategory,
      dischargeCategory,
      vaginalSymptomsCategory,
      exerciseCategory,
      indulgeCategory
  };

  /**
   * The array holds references to the same two category objects as above, not copies, so identity
   * checks against emotionsCategory or symptomsCategory match its entries.
   */
  public static final DailyLogItemCategory[] primaryCategories = {
      emotionsCategory, symptomsCategory
  };

  /** The names the chart and cycle-analysis screens call these categories and answers by. */
  public static final DailyLogItemCategory FLOW = flowCategory, SEX = sexCategory,
      SEX_QUALITY = sexQualityCategory, SEX_QUALITY_1 = orgasmCategory, SEX_DRIVE = sexDriveCategory,
      PILL = pillCategory, EMOTIONS = emotionsCategory, EMOTION_REASON = emotionReasonCategory,
      SYMPTOMS = symptomsCategory, VAGINAL_SYMPTOMS = vaginalSymptomsCategory,
      DISCHARGE = dischargeCategory, EXERCISE = exerciseCategory, INDULGE = indulgeCategory;
  /**
   * Each alias points to the very object declared above, so a == test against EMOTIONS_STRESSED
   * and against stressed gives the same answer.
   */
  public static final DailyLogItem EMOTIONS_STRESSED = stressed, SYMPTOMS_CRAMPS = cramps,
      SYMPTOMS_HEADACHE = headache, SYMPTOMS_BLOATING = bloating,
      SYMPTOMS_TENDER_BREASTS = tenderBreasts;
}
