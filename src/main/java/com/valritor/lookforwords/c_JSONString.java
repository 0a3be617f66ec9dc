package com.valritor.lookforwords;

class c_JSONString extends c_JSONDataItem{
	String m_value="";
	public final c_JSONString m_JSONString_new(String t_value){
		m_value=t_value;
		return this;
	}
	public final String p_ToString(){
		return m_value;
	}
	public final String p_ToJSONString(){
		return m_Quote(m_value);
	}
	// characters outside printable ASCII become unicode escapes, so saved text stays one byte a char
	public static String m_Quote(String t_s){
		StringBuilder t_b=new StringBuilder("\"");
		for(int t_i=0;t_i<t_s.length();t_i++){
			char t_c=t_s.charAt(t_i);
			if(t_c=='"' || t_c=='\\'){
				t_b.append('\\').append(t_c);
			}else if(t_c<32 || t_c>126){
				t_b.append(String.format("\\u%04x",(int)t_c));
			}else{
				t_b.append(t_c);
			}
		}
		return t_b.append('"').toString();
	}
}
