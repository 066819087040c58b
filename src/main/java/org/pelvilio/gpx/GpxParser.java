package org.pelvilio.gpx;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.pelvilio.gps.geometry.Coordinates;
import org.pelvilio.gps.geometry.Point;
import org.pelvilio.gps.geometry.SphericalCoordinateSystem;
import org.pelvilio.gps.track.SimpleTrackSegment;
import org.pelvilio.gps.track.TrackSegment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads tracks from GPX 1.0 and 1.1 files.
 */
public class GpxParser
{
   /**
    * Parses a GPX file. Every track point of every track segment of every
    * track becomes a point, in document order, with latitude, longitude (both
    * in degrees) and elevation (in meters) in a spherical coordinate system.
    * 
    * @param aName
    *           Description of the resulting segment.
    * @param aStream
    *           Stream holding the GPX file.
    * @return Track segment with all track points of the file.
    * @throws IOException
    *            Input errors.
    * @throws SAXException
    *            The stream holds no well-formed XML.
    * @throws ParserConfigurationException
    *            No XML parser is available.
    */
   public TrackSegment parse(String aName, InputStream aStream)
         throws IOException, SAXException, ParserConfigurationException
   {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      NodeList trackPoints = factory.newDocumentBuilder().parse(aStream)
            .getElementsByTagNameNS("*", "trkpt");
      SphericalCoordinateSystem system = new SphericalCoordinateSystem();
      List<Point> points = new ArrayList<Point>();
      for (int i = 0; i < trackPoints.getLength(); i++)
      {
         Element trackPoint = (Element) trackPoints.item(i);
         String elevation = trackPoint.getElementsByTagNameNS("*", "ele")
               .item(0).getTextContent();
         points.add(new Point(new Coordinates(Double.parseDouble(trackPoint
               .getAttribute("lat")), Double.parseDouble(trackPoint
               .getAttribute("lon")), Double.parseDouble(elevation)),
               system));
      }
      return new SimpleTrackSegment(aName, points);
   }
}
