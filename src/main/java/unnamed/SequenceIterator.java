/*
 * One iterator class serves three lazy sequence operations, picked by the constructor. hasNext
 * computes and buffers the next element, or for flat-mapping the current inner iterator, in
 * nextValue, and next hands it out and resets state so the following call computes again. For
 * filtering and take-while, state is -1 when unknown, 1 when a value is buffered and 0 when
 * finished; for flat-mapping, 0 means recheck, 1 ready and 2 finished.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class SequenceIterator implements Iterator, IteratorMarker {
  public Object nextValue;
  public int state;

  // 0 = filtering, 1 = flattening, 2 = taking while the predicate holds
  public final int mode;

  public final Iterator iterator;

  public final Sequence source;

  public SequenceIterator(ItemList sequence) {
    mode = 2;
    source = sequence;
    Sequence sequenceWrapper = (Sequence)sequence.sequence;
    iterator = sequenceWrapper.iterator();
    state = -1;
  }

  /**
   * Skips elements until the predicate's result equals expectedResult, so the same code serves
   * both keep-if-true and keep-if-false filters.
   */
  public void computeFiltered() {
    FilteredSequence sequence = (FilteredSequence)source;
    while (iterator.hasNext()) {
      Object nextElement = iterator.next();
      Object result = sequence.predicate.invoke(nextElement);
      Boolean isMatch = (Boolean) result;
      if (isMatch.booleanValue() == sequence.expectedResult) {
        nextValue = nextElement;
        state = 1;
        return;
      }
    }

    state = 0;
  }

  /**
   * Looks at one element only: the first one that fails the predicate sets state 0 for good, since
   * hasNext recomputes only from -1. For 1, 2, 5, 3 with a below-4 predicate, 1 and 2 are
   * returned, 5 is consumed and dropped, and 3 is never read.
   */
  public void computeMapped() {
    if (iterator.hasNext()) {
      Object nextElement = iterator.next();
      ItemList itemList = (ItemList) source;
      Function1 count = (Function1)itemList.predicate;
      Object result = count.invoke(nextElement);
      Boolean isMatch = (Boolean) result;
      if (isMatch) {
        state = 1;
        nextValue = nextElement;
        return;
      }
    }

    state = 0;
  }

  /**
   * Outer elements whose transformed iterator is empty are skipped; outer items mapped to [], [x]
   * and [y, z] yield x, y, z.
   */
  public boolean hasNextFlattened() {
    Iterator nextIterator = (Iterator)nextValue;
    if (nextIterator != null && nextIterator.hasNext()) {
      state = 1;
      return true;
    }

    while (iterator.hasNext()) {
      Object nextItem = iterator.next();
      FlatMappedSequence sequence = (FlatMappedSequence)source;
      Function1 flattenCall = sequence.transformer;
      Object mappedResult = flattenCall.invoke(nextItem);
      Function1 toIterWrapper = sequence.iteratorFactory;
      Object iteratorResult = toIterWrapper.invoke(mappedResult);
      Iterator newIterator = (Iterator)iteratorResult;
      if (newIterator.hasNext()) {
        nextValue = newIterator;
        state = 1;
        return true;
      }
    }

    state = 2;
    nextValue = null;
    return false;
  }

  @Override
  public final boolean hasNext() {
    switch (mode) {
      case 0:
        if (state == -1) {
          computeFiltered();
        }
        return state == 1;
      case 1: {
        int currentState = this.state;
        if (currentState == 1) {
          return true;
        }
        if (currentState == 2) {
          return false;
        }
        return hasNextFlattened();
      }
      default:
        if (state == -1) {
          computeMapped();
        }
        return state == 1;
    }
  }

  @Override
  public final Object next() {
    Object temp = null;
    switch (mode) {
      case 0:
        if (state == -1) {
          computeFiltered();
        }
        if (state != 0) {
          temp = nextValue;
          nextValue = null;
          state = -1;
        } else {
          IteratorErrors.noSuchElement();
        }
        return temp;
      case 1:
        if (state == 2) {
          IteratorErrors.noSuchElement();
        } else if (state == 0 && !hasNextFlattened()) {
          IteratorErrors.noSuchElement();
        } else {
          // Resetting to 0 makes the next hasNext check the current inner iterator again before it
          // moves on to a new outer element.
          state = 0;
          Iterator itr = (Iterator)nextValue;
          temp = itr.next();
        }
        return temp;
      default:
        if (state == -1) {
          computeMapped();
        }
        if (state != 0) {
          temp = nextValue;
          nextValue = null;
          state = -1;
        } else {
          IteratorErrors.noSuchElement();
        }
        return temp;
    }
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  /**
   * state keeps its default 0 here, which flat-mapping treats as needing a check rather than
   * finished.
   */
  public SequenceIterator(FlatMappedSequence sequence) {
    mode = 1;
    source = sequence;
    iterator = sequence.sequence.iterator();
  }

  public SequenceIterator(FilteredSequence sequence) {
    mode = 0;
    source = sequence;
    iterator = sequence.sequence.iterator();
    state = -1;
  }
}
