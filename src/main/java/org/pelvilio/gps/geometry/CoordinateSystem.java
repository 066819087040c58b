package org.pelvilio.gps.geometry;

import java.io.Serializable;

/**
 * Geometrical coordinate system. A coordinate system is used to convert
 * coordinates into a reference coordinate system, which is a cartesian
 * coordinate system measured in meters, using the right-hand rule.
 */
public interface CoordinateSystem extends Serializable
{
   /**
    * Converts coordinates to the reference coordinate system. This reference
    * coordinate system is a cartesian coordinate system measured in meters,
    * using the right-hand rule.
    * 
    * @param aCoordinates
    *           Coordinates in this coordinate system.
    * @return Coordinates in the reference coordinate system.
    */
   Coordinates toReferenceSystem(Coordinates aCoordinates);
}
