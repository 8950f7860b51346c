/*
 * Models one step in a chain linked through its previous and next fields. Subclasses supply a
 * name, a result code and onEnter. goNext exits this step and enters the next, or reports code 404
 * to errorHandler when there is none. goBackOrFail either rewinds to the previous step or reports
 * a code and re-enters this one.
 */
package com.weldetra.android.eve.ui.landing;

public abstract class Step {
  public Step previous;
  public Step next;
  public IStepErrorHandler errorHandler;

  public Step getPrevious() {
    return previous;
  }

  public abstract String getName();

  public abstract int getResultCode();

  public void goNext() {
    if (next == null) {
      if (errorHandler != null) {
        errorHandler.onStepError(this, 404);
      }
    } else {
      onExit();
      next.onEnter();
    }
  }

  public int goBack() {
    return goBackOrFail(1, 0);
  }

  // errorStrategy 1 rewinds to the previous step; any other value reports the code and re-enters this step
  public int goBackOrFail(int errorStrategy, int code) {
    // Stays Integer.MIN_VALUE unless a rewind happens. A step without a previous one still runs
    // onExit, enters nothing and returns this value.
    int backCode = Integer.MIN_VALUE;
    Step tobeNext = null;
    if (errorStrategy == 1) {
      if (hasPrevious()) {
        tobeNext = previous;
        backCode = previous.getResultCode();
      }
    } else {
      if (errorHandler != null) {
        errorHandler.onStepError(this, code);
      }
      tobeNext = this;
    }

    new StringBuilder().append("Step out : ").append(getName());
    onExit();

    if (tobeNext != null) {
      if (tobeNext != this) {
        // Rewinding relinks previous.next to this step. With A followed by B, B.goBack() exits B,
        // sets A.next to B, enters A and returns A.getResultCode().
        tobeNext.setNext(this);
      }
      tobeNext.onEnter();
    }


    return backCode;
  }

  public void onExit() { }

  public final boolean hasPrevious() {
    return previous != null;
  }

  public Step setPrevious(Step previous) {
    this.previous = previous;
    return this;
  }

  public void setNext(Step next) {
    this.next = next;
  }

  public final void start() {
    new StringBuilder().append("Step start : ").append(getName());
    onEnter();
  }

  public abstract void onEnter();

  public interface IStepErrorHandler {
    void onStepError(Step step, int reason);
  }
}
