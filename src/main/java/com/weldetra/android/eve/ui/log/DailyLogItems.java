package com.weldetra.android.eve.ui.log;

public class DailyLogItems {

  /**
   * Item ids are strings that are only unique inside their own category, so the same id such as
   * "1" appears in every category. The adapter parses them with Integer.valueOf, so every id here
   * must stay a decimal integer string.
   */
  public static final DailyLogItem taken = new DailyLogItem("1", "Taken", 2131231073);
  public static final DailyLogItem late = new DailyLogItem("2", "Late", 2131231047);
  public static final DailyLogItem missed = new DailyLogItem("3", "Missed", 2131231055);
  public static final DailyLogItem doubledUp = new DailyLogItem("4", "Doubled Up", 2131231028);

  /**
   * Constructor arguments in order are title, a boolean, a category key, a category name and the
   * items. The array order is the order the items are shown in the row.
   */
  public static final DailyLogItemCategory pillCategory = new DailyLogItemCategory(
      "Did you take your pill?", false, "13", "Pill",
      new DailyLogItem[]{taken, late, missed, doubledUp}
  );

  public static final DailyLogItem withCondom = new DailyLogItem("1", "With Condom", 2131231064);
  public static final DailyLogItem withoutCondom = new DailyLogItem("2", "Without Condom", 2131231078);
  public static final DailyLogItem bananaFree = new DailyLogItem("3", "Banana Free", 2131231017);
  /**
   * The id order is not the display order here: "6" sits between "3" and "4". Ids are stored
   * values, so they must not be renumbered to match the list.
   */
  public static final DailyLogItem makeoutSesh = new DailyLogItem("6", "Makeout Sesh", 2131231051);
  public static final DailyLogItem allMe = new DailyLogItem("4", "All Me", 2131231013);
  public static final DailyLogItem nope = new DailyLogItem("5", "Nope", 2131231058);

  public static final DailyLogItemCategory sexCategory = new DailyLogItemCategory(
      "Did you get some?", false, "3", "Sex",
      new DailyLogItem[]{withCondom, withoutCondom, bananaFree, makeoutSesh, allMe, nope}
  );

  public static final DailyLogItem mindblowing = new DailyLogItem("1", "Mindblowing", 2131231054);
  public static final DailyLogItem prettyGood = new DailyLogItem("2", "Pretty Good", 2131231063);
  public static final DailyLogItem ehh = new DailyLogItem("3", "Ehh...", 2131231029);

  public static final DailyLogItemCategory sexQualityCategory = new DailyLogItemCategory(
      "How was it?", false, "5", "Sex Quality",
      new DailyLogItem[]{mindblowing, prettyGood, ehh}
  );

  public static final DailyLogItem yasss = new DailyLogItem("1", "YASSS", 2131231060);
  public static final DailyLogItem no = new DailyLogItem("2", "No", 2131231059);
  public static final DailyLogItem fakedIt = new DailyLogItem("3", "Faked It...", 2131231035);

  /**
   * This category reuses the "Sex Quality" name of the previous one while keeping its own key
   * "11".
   */
  public static final DailyLogItemCategory orgasmCategory = new DailyLogItemCategory(
      "Did you orgasm?", false, "11", "Sex Quality",
      new DailyLogItem[]{yasss, no, fakedIt}
  );

  public static final DailyLogItem happy = new DailyLogItem("1", "Happy", 2131231042);
  public static final DailyLogItem emotional = new DailyLogItem("2", "Emotional", 2131231030);
  public static final DailyLogItem stressed = new DailyLogItem("3", "Stressed", 2131231070);
  /**
   * Ids in this category are deliberately out of display order, and frisky ("4") is placed last.
   * The items adapter drops the last item of category index 4, so frisky is never shown. Moving an
   * item to the end of this array would hide that item instead.
   */
  public static final DailyLogItem calm = new DailyLogItem("5", "Calm", 2131231019);
  public static final DailyLogItem tired = new DailyLogItem("12", "Tired", 2131231075);
  public static final DailyLogItem inLove = new DailyLogItem("15", "In Love", 2131231049);
  public static final DailyLogItem angry = new DailyLogItem("11", "Angry", 2131231014);
  public static final DailyLogItem sad = new DailyLogItem("10", "Sad", 2131231065);
  public static final DailyLogItem energetic = new DailyLogItem("6", "Energetic", 2131231032);
  public static final DailyLogItem confident = new DailyLogItem("7", "Confident", 2131231022);
  public static final DailyLogItem motivated = new DailyLogItem("8", "Motivated", 2131231056);
  public static final DailyLogItem excited = new DailyLogItem("9", "Excited", 2131231033);
  public static final DailyLogItem anxious = new DailyLogItem("13", "Anxious", 2131231015);
  public static final DailyLogItem fomo = new DailyLogItem("14", "FOMO", 2131231038);
  public static final DailyLogItem frisky = new DailyLogItem("4", "Frisky", 2131231040);

  /**
   * The boolean is true for the categories that offer many options, and false for the
   * single-answer ones such as pill, flow and sex.
   */
  public static final DailyLogItemCategory emotionsCategory = new DailyLogItemCategory(
      "How are you feeling?", true, "1", "Emotions",
      new DailyLogItem[]{happy, emotional, stressed, calm, tired, inLove, angry,
      sad, energetic, confident, motivated, excited, anxious, fomo, frisky}
  );

  public static final DailyLogItem loveLife = new DailyLogItem("1", "Love Life", 2131231050);
  public static final DailyLogItem friends = new DailyLogItem("2", "Friends", 2131231039);
  public static final DailyLogItem family = new DailyLogItem("3", "Family", 2131231036);
  public static final DailyLogItem school = new DailyLogItem("4", "School", 2131231066);
  public static final DailyLogItem work = new DailyLogItem("5", "Work", 2131231081);
  public static final DailyLogItem pms = new DailyLogItem("6", "PMS", 2131231062);
  public static final DailyLogItem unclear = new DailyLogItem("7", "Unclear", 2131231077);
  public static final DailyLogItem otherReason = new DailyLogItem("8", "Other", 2131231031);

  public static final DailyLogItemCategory emotionReasonCategory = new DailyLogItemCategory(
      "Why are you feeling this way?", true, "9", "Emotion Reason",
      new DailyLogItem[]{loveLife, friends, family, school, work, pms, unclear, otherReason}
  );

  public static final DailyLogItem doMeNow = new DailyLogItem("1", "DO ME NOW", 2131231027);
  public static final DailyLogItem imDown = new DailyLogItem("2", "I'm down", 2131231045);
  public static final DailyLogItem mia = new DailyLogItem("3", "MIA", 2131231053);

  public static final DailyLogItemCategory sexDriveCategory = new DailyLogItemCategory(
      "Sex drive status?", false, "10", "Sex Drive",
      new DailyLogItem[]{doMeNow, imDown, mia}
  );

  public static final DailyLogItem cramps = new DailyLogItem("1", "Cramps", 2131231024);
  public static final DailyLogItem tenderBreasts = new DailyLogItem("4", "Tender Breasts", 2131231074);
  public static final DailyLogItem acne = new DailyLogItem("5", "Acne", 2131231011);
  public static final DailyLogItem headache = new DailyLogItem("2", "Headache", 2131231043);
  public static final DailyLogItem bloating = new DailyLogItem("3", "Bloating", 2131231018);
  public static final DailyLogItem fatigue = new DailyLogItem("6", "Fatigue", 2131231037);
  public static final DailyLogItem backPain = new DailyLogItem("11", "Back Pain", 2131231016);
  public static final DailyLogItem diarrhea = new DailyLogItem("12", "Diarrhea", 2131231026);
  public static final DailyLogItem superHungry = new DailyLogItem("8", "Super Hungry", 2131231071);
  public static final DailyLogItem nausea = new DailyLogItem("7", "Nausea", 2131231057);
  public static final DailyLogItem constipation = new DailyLogItem("9", "Constipation", 2131231023);
  public static final DailyLogItem sick = new DailyLogItem("10", "Sick", 2131231067);

  public static final DailyLogItemCategory symptomsCategory = new DailyLogItemCategory(
      "Experiencing any symptoms?", true, "2", "Symptoms",
      new DailyLogItem[]{cramps, tenderBreasts, acne, headache, bloating, fatigue, backPain, diarrhea, superHungry,
      nausea, constipation, sick}
  );

  /**
   * Flow ids run in reverse: "1" is the heaviest and "4" the lightest, while the row shows light
   * first.
   */
  public static final DailyLogItem light = new DailyLogItem("4", "Light", 2131231048);
  public static final DailyLogItem medium = new DailyLogItem("3", "Medium", 2131231052);
  public static final DailyLogItem heavy = new DailyLogItem("2", "Heavy", 2131231044);
  public static final DailyLogItem crimeScene = new DailyLogItem("1", "Crime Scene", 2131231025);

  public static final DailyLogItemCategory flowCategory = new DailyLogItemCategory(
      "How heavy is your flow?", false, "8", "Flow",
      new DailyLogItem[]{light, medium, heavy, crimeScene}
  );

  public static final DailyLogItem whiteDischarge = new DailyLogItem("1", "White Discharge", 2131231080);
  public static final DailyLogItem clearDischarge = new DailyLogItem("2", "Clear Discharge", 2131231021);
  public static final DailyLogItem spotting = new DailyLogItem("3", "Spotting", 2131231069);

  public static final DailyLogItemCategory dischargeCategory = new DailyLogItemCategory(
      "Did you have any discharge?", false, "4", "Discharge",
      new DailyLogItem[]{whiteDischarge, clearDischarge, spotting}
  );

  public static final DailyLogItem painWhenPeeing = new DailyLogItem("1", "Pain When Peeing", 2131231061);
  public static final DailyLogItem funkySmell = new DailyLogItem("2", "Funky Smell", 2131231041);
  public static final DailyLogItem weirdDischarge = new DailyLogItem("3", "Weird Discharge", 2131231079);
  public static final DailyLogItem itchiness = new DailyLogItem("4", "Itchiness", 2131231046);

  public static final DailyLogItemCategory vaginalSymptomsCategory = new DailyLogItemCategory(
      "Anything off down there?", true, "12", "Vaginal Symptoms",
      new DailyLogItem[]{painWhenPeeing, funkySmell, weirdDischarge, itchiness}
  );

  public static final DailyLogItem cardio = new DailyLogItem("1", "Cardio", 2131231020);
  public static final DailyLogItem yogaPilates = new DailyLogItem("2", "Yoga/Pilates", 2131231082);
  public static final DailyLogItem toning = new DailyLogItem("3", "Toning", 2131231076);
  public static final DailyLogItem otherExercise = new DailyLogItem("4", "Other", 2131231034);

  public static final DailyLogItemCategory exerciseCategory = new DailyLogItemCategory(
      "Did you exercise?", true, "6", "Exercise",
      new DailyLogItem[]{cardio, yogaPilates, toning, otherExercise}
  );

  public static final DailyLogItem sweets = new DailyLogItem("1", "Sweets", 2131231072);
  public static final DailyLogItem saltySnacks = new DailyLogItem("2", "Salty Snacks", 2131231068);
  public static final DailyLogItem alcohol = new DailyLogItem("3", "Alcohol", 2131231012);

  public static final DailyLogItemCategory indulgeCategory = new DailyLogItemCategory(
      "Did you indulge?", true, "7", "Indulge",
      new DailyLogItem[]{sweets, saltySnacks, alcohol}
  );

  /**
   * Each category's position in this array is its row index. The adapters and the activity's
   * categoryIds use that index, and the items adapter hard-codes index 4 for emotions. Reordering
   * or inserting entries shifts every index after the change.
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
   * These two categories are also included in allCategories, so they are not a separate set.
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
  public static final DailyLogItem EMOTIONS_STRESSED = stressed, SYMPTOMS_CRAMPS = cramps,
      SYMPTOMS_HEADACHE = headache, SYMPTOMS_BLOATING = bloating,
      SYMPTOMS_TENDER_BREASTS = tenderBreasts;
}
