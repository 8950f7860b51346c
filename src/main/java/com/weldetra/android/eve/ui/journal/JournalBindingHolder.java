package com.weldetra.android.eve.ui.journal;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.model.journal.JournalElement;
import com.weldetra.android.eve.ui.widget.BindingHolder;

/**
 * The base ViewHolder for Journal element
 */
public abstract class JournalBindingHolder<T extends ViewDataBinding> extends BindingHolder<T> {
  /**
   * Instantiates a new Binding holder.
   *
   * @param binding databinding object.
   */
  public JournalBindingHolder(ViewDataBinding binding) {
    // This accepts any ViewDataBinding, not only T. Callers must pass a binding that matches the
    // subclass's T.
    super(binding);
  }

  /**
   * Bind the content with data of journal element
   */

  public abstract void bind(JournalElement element, int position);
}
