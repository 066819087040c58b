package org.pelvilio.gps.geometry;

import java.io.Serializable;

/**
 * Three coordinates of a point in some coordinate system.
 */
public class Coordinates implements Serializable
{
   private double _x1;
   private double _x2;
   private double _x3;

   /**
    * Constructs the coordinates.
    * 
    * @param aX1
    *           First coordinate.
    * @param aX2
    *           Second coordinate.
    * @param aX3
    *           Third coordinate.
    */
   public Coordinates(double aX1, double aX2, double aX3)
   {
      _x1 = aX1;
      _x2 = aX2;
      _x3 = aX3;
   }

   /**
    * @return First coordinate.
    */
   public double getX1()
   {
      return _x1;
   }

   /**
    * @return Second coordinate.
    */
   public double getX2()
   {
      return _x2;
   }

   /**
    * @return Third coordinate.
    */
   public double getX3()
   {
      return _x3;
   }

   @Override
   public String toString()
   {
      return "(" + _x1 + ", " + _x2 + ", " + _x3 + ")";
   }
}
