/*
 * m_ReadJSON reads one value, skips trailing whitespace and fails if any text is left. p_ReadValue
 * looks at the first non-space character and recurses for object members and array items, while
 * p_ReadString handles quoted text. All of these move the one shared cursor m_pos forward through
 * m_text.
 */
package com.valritor.lookforwords;

/**
 * A recursive JSON reader. Malformed or empty text raises an assertion; a JSON null gives null.
 */
class c_JSONData{
	String m_text="";
	int m_pos=0;
	public static c_JSONDataItem m_ReadJSON(String t_text){
		c_JSONData t_reader=new c_JSONData();
		t_reader.m_text=t_text;
		c_JSONDataItem t_item=t_reader.p_ReadValue();
		t_reader.p_SkipSpace();
		if(t_reader.m_pos<t_text.length()){
			t_reader.p_Fail();
		}
		return t_item;
	}
	public final void p_Fail(){
		bb_assert.g_AssertError("JSON: unexpected input at "+String.valueOf(m_pos));
	}
	public final void p_SkipSpace(){
		// Any character at or below the space counts as whitespace, control characters included.
		while(m_pos<m_text.length() && m_text.charAt(m_pos)<=' '){
			m_pos+=1;
		}
	}
	public final char p_Next(){
		if(m_pos>=m_text.length()){
			p_Fail();
		}
		m_pos+=1;
		return m_text.charAt(m_pos-1);
	}
	public final char p_NextNonSpace(){
		p_SkipSpace();
		return p_Next();
	}
	public final c_JSONDataItem p_ReadValue(){
		char t_c=p_NextNonSpace();
		if(t_c=='{'){
			c_JSONObject t_obj=(new c_JSONObject()).m_JSONObject_new();
			p_SkipSpace();
			// Peeks without consuming, so an empty object returns before any key is read.
			if(m_pos<m_text.length() && m_text.charAt(m_pos)=='}'){
				m_pos+=1;
				return t_obj;
			}
			do{
				if(p_NextNonSpace()!='"'){
					p_Fail();
				}
				String t_key=p_ReadString();
				if(p_NextNonSpace()!=':'){
					p_Fail();
				}
				t_obj.p_AddItem(t_key,p_ReadValue());
				// After each member the next non-space character must be a comma to go on or a
				// closing brace to end.
				t_c=p_NextNonSpace();
			}while(t_c==',');
			if(t_c!='}'){
				p_Fail();
			}
			return t_obj;
		}
		if(t_c=='['){
			c_JSONArray t_arr=(new c_JSONArray()).m_JSONArray_new();
			p_SkipSpace();
			if(m_pos<m_text.length() && m_text.charAt(m_pos)==']'){
				m_pos+=1;
				return t_arr;
			}
			do{
				t_arr.m_values.p_AddLast(p_ReadValue());
				t_c=p_NextNonSpace();
			}while(t_c==',');
			if(t_c!=']'){
				p_Fail();
			}
			return t_arr;
		}
		if(t_c=='"'){
			return (new c_JSONString()).m_JSONString_new(p_ReadString());
		}
		// Steps back so the literal and number checks start at the character just consumed.
		m_pos-=1;
		if(m_text.startsWith("true",m_pos)){
			m_pos+=4;
			return (new c_JSONBool()).m_JSONBool_new(true);
		}
		if(m_text.startsWith("false",m_pos)){
			m_pos+=5;
			return (new c_JSONBool()).m_JSONBool_new(false);
		}
		if(m_text.startsWith("null",m_pos)){
			m_pos+=4;
			return null;
		}
		int t_start=m_pos;
		// Any run of these characters is taken; a run such as 1-2 passes here, and then
		// Double.parseDouble throws NumberFormatException.
		while(m_pos<m_text.length() && "+-.eE0123456789".indexOf(m_text.charAt(m_pos))!=-1){
			m_pos+=1;
		}
		if(m_pos==t_start){
			p_Fail();
		}
		return (new c_JSONNumber()).m_JSONNumber_new(Double.parseDouble(m_text.substring(t_start,m_pos)));
	}
	public final String p_ReadString(){
		StringBuilder t_b=new StringBuilder();
		char t_c=p_Next();
		while(t_c!='"'){
			// Escapes other than n, t, r, b, f and u keep the character after the backslash, so an
			// escaped quote gives a quote.
			if(t_c=='\\'){
				t_c=p_Next();
				if(t_c=='n'){
					t_c='\n';
				}else if(t_c=='t'){
					t_c='\t';
				}else if(t_c=='r'){
					t_c='\r';
				}else if(t_c=='b'){
					t_c='\b';
				}else if(t_c=='f'){
					t_c='\f';
				}else if(t_c=='u'){
					t_c=(char)Integer.parseInt(m_text.substring(m_pos,m_pos+4),16);
					m_pos+=4;
				}
			}
			t_b.append(t_c);
			t_c=p_Next();
		}
		return t_b.toString();
	}
}
