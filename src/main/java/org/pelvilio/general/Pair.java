package org.pelvilio.general;

import java.io.Serializable;

/**
 * Pair of two values.
 * 
 * @param <F>
 *           Type of the first value.
 * @param <S>
 *           Type of the second value.
 */
public class Pair<F, S> implements Serializable
{
   private F _first;
   private S _second;

   /**
    * Constructs the pair.
    * 
    * @param aFirst
    *           First value.
    * @param aSecond
    *           Second value.
    */
   public Pair(F aFirst, S aSecond)
   {
      _first = aFirst;
      _second = aSecond;
   }

   /**
    * @return First value.
    */
   public F getFirst()
   {
      return _first;
   }

   /**
    * @return Second value.
    */
   public S getSecond()
   {
      return _second;
   }
}
