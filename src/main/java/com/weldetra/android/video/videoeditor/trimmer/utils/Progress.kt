package com.weldetra.android.video.videoeditor.trimmer.utils

import androidx.lifecycle.MutableLiveData
import java.util.Stack

/**
 * A simple class for keeping track of progress for jobs with a tree-like
 * structure. A child can be pushed on to the stack via [pushChild]. A child
 * progress can be popped via [popChild]. Upon popping a child, its progress
 * element on its parent (i.e., the new top of the stack) will be updated and
 * the new total progress propagated to the live data.
 *
 * Example usage:
 *
 *     val liveData = MutableLiveData<Float>()
 *     val progress = Progress(liveData)      // Total progress 0.0
 *     progress.pushChild(0.5)                // Total progress 0.0
 *     progress.updateProgress(0.2)           // Total progress 0.1
 *     progress.pushChild(0.2)                // Total progress 0.1
 *     progress.updateProgress(0.3)           // Total progress 0.13
 *     progress.pushChild(0.1)                // Total progress 0.13
 *     progress.updateProgress(0.8)           // Total progress 0.138
 *     progress.popChild()                    // Total progress 0.14
 *     progress.updateProgress(0.4)           // Total progress 0.14
 *     progress.popChild()                    // Total progress 0.2
 *     progress.updateProgress(1.0)           // Total progress 0.5
 *     progress.popChild()                    // Total progress 0.5
 */
class Progress(private val liveData: MutableLiveData<Float>) {
    private val childStack: Stack<ChildProgress> = Stack()

    /**
     * One stack entry. Its weight is absolute, already multiplied by every ancestor's weight.
     */
    class ChildProgress(val weight: Float) {
        var progress: Float = 0.0f

        fun getWeightedProgress(): Float {
            return weight * progress
        }
    }

    init {
        liveData.value = 0.0f
    }

    /**
     * The given weight is relative to the current top. For example, 0.2 pushed under a parent of
     * weight 0.5 is stored as 0.1.
     */
    fun pushChild(weight: Float) {
        // Adjust weight relative to parent
        if (!childStack.isEmpty()) {
            val parent = childStack.peek()
            childStack.add(ChildProgress(weight * parent.weight))
        } else {
            childStack.add(ChildProgress(weight))
        }
    }

    /**
     * Updates the progress of the current child and propagates the new total
     * progress to the live data.
     */
    fun updateProgress(progress: Float) {
        // With an empty stack the update is ignored and the live data keeps its last value.
        if (!childStack.isEmpty()) {
            childStack.peek().progress = progress
            val totalProgress = getTotalProgress()
            liveData.postValue(totalProgress)
        }
    }

    /**
     * Pops the current progress and updates the live data.
     */
    fun popChild() {
        if (childStack.size > 1) {
            val progress = childStack.pop()
            val parent = childStack.peek()
            // Counts the popped child as fully done, whatever progress it reached. Its absolute
            // weight is converted back to the parent's scale: 0.1 / 0.5 adds 0.2 to the parent's
            // progress.
            parent.progress = parent.progress + progress.weight / parent.weight
            val totalProgress = getTotalProgress()
            liveData.postValue(totalProgress)
        } else if (childStack.size == 1) {
            val totalProgress = getTotalProgress()
            liveData.postValue(totalProgress)

            // Publish the last element's progress before removing it
            childStack.pop()
        }
    }

    /**
     * Gets the total progress of the stack.
     */
    fun getTotalProgress(): Float {
        return if (!childStack.isEmpty()) {
            // reduce needs at least one element, which the emptiness check guarantees.
            childStack.map { it.getWeightedProgress() }.reduce { acc, element -> acc + element }
        } else {
            0.0f
        }
    }
}
