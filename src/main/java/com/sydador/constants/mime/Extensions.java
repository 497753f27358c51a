/*
 * Enumerates document and image file extensions, each constant holding its lowercase extension
 * text without a leading dot, as returned by getExtension.
 */
package com.sydador.constants.mime;

public enum Extensions {

	DOC("doc"),
	DOCX("docx"),
	EML("eml"),
	RTF("rtf"),
	PPT("ppt"),
	PPTX("pptx"),
	XLS("xls"),
	XLSX("xlsx"),
	MSG("msg"),
	TXT("txt"),
	BMP("bmp"),
	GIF("gif"),
	TIFF("tiff"),
	TIF("tif"),
	JPG("jpg"),
	JPEG("jpeg");
	
	String extension;

	private Extensions(String format) {
		this.extension = format;
	}
	
	public String getExtension() {
		return this.extension;
	}
	
}
