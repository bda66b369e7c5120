/*
 * Stand-in for the PDFium renderer of the PDF viewer, which is native code built for Android
 * devices only: it hands on to Apache PDFBox to open the document, count and measure its pages and
 * draw the asked part of a page into the viewer's Bitmap. Meta data, contents and links are empty.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The viewer calls it from its loading and rendering threads, so each call holds the lock. */
public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    public synchronized PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        byte[] data = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        return new PdfDocument(Loader.loadPDF(data, password == null ? "" : password), fd);
    }

    public synchronized PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(Loader.loadPDF(data, password == null ? "" : password), null);
    }

    public synchronized int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    public synchronized long openPage(PdfDocument doc, int pageIndex) {
        // Returns the index as the page handle; PDFium opens the page and returns a native
        // pointer.
        return pageIndex;
    }

    /** The page's size in points. */
    public synchronized Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = doc.document.getPage(index).getCropBox();
        return new Size(Math.round(box.getWidth()), Math.round(box.getHeight()));
    }

    /**
     * Draws the page scaled to sizeX by sizeY pixels with its corner at (startX, startY) of the
     * bitmap, which holds the part of the page that the viewer asks for.
     */
    public synchronized void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                              int sizeX, int sizeY, boolean renderAnnot) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        // PDFBox clears the page with the background colour.
        graphics.setBackground(Color.WHITE);
        graphics.clearRect(0, 0, width, height);
        graphics.translate(startX, startY);
        Size page = getPageSize(doc, pageIndex);
        try {
            // renderAnnot is ignored here; PDFium draws annotations only when it is true.
            doc.renderer.renderPageToGraphics(pageIndex, graphics,
                    (float) sizeX / page.getWidth(), (float) sizeY / page.getHeight());
        } catch (IOException e) {
            throw new IllegalStateException("Page " + pageIndex + " can't be drawn", e);
        } finally {
            graphics.dispose();
        }
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public synchronized PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public synchronized List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public synchronized List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** Maps a rectangle in page points (origin bottom left) to the pixels of a page drawn as above. */
    public synchronized RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
                                              int sizeY, int rotate, RectF coords) {
        // rotate is ignored here, while PDFium applies the rotation.
        Size page = getPageSize(doc, pageIndex);
        float scaleX = (float) sizeX / page.getWidth();
        float scaleY = (float) sizeY / page.getHeight();
        return new RectF(startX + coords.left * scaleX, startY + (page.getHeight() - coords.top) * scaleY,
                startX + coords.right * scaleX, startY + (page.getHeight() - coords.bottom) * scaleY);
    }

    public synchronized void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
            if (doc.fd != null) {
                doc.fd.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
